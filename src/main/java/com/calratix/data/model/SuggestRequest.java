// Body of the n8n recipe-suggest POST.
package com.calratix.data.model;

/**
 * Each public field is written under its exact snake_case name; fields left unset keep Java
 * defaults (null, false, 0 for max_recipes).
 */
public class SuggestRequest {
    public String ingredients;
    public String meal_type;
    public String diet;
    public String budget;
    public String lang;
    public String input_type;
    public String user_id;
    public String local_date;
    public String timezone;
    /**
     * A String field, so the history travels as one JSON-encoded text value inside the request
     * body.
     */
    public String preference_history_json;
    public boolean diet_friendly;
    public int max_recipes;

    public SuggestRequest() {
    }
}
