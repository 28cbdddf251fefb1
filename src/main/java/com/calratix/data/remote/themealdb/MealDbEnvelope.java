package com.calratix.data.remote.themealdb;

import java.util.List;

/** TheMealDB envelope: `{ "meals": [ ... ] }` (or `"meals": null`). */
public class MealDbEnvelope {
    /**
     * Null when the API matches nothing; callers treat null as an empty list.
     */
    public List<MealDbMeal> meals;
}
