// One "I cooked this" entry kept in prefs (cook_history_json).
package com.calratix.data.model;

/**
 * Gson maps these snake_case fields straight to JSON keys, and the empty constructor lets Gson
 * instantiate it.
 */
public class CookHistoryEntry {
    public String date_iso;
    public String dish_name;
    public String recipe_id;
    public String meal_type;
    public String diet;

    public CookHistoryEntry() {
    }
}
