/*
 * Defines the fixed catalogue of selectable interests, where each entry couples a stable string id
 * with a localized label and two drawable resources, one for the normal look and one for the
 * selected look. getInterests builds the whole catalogue from a Context. The id constants are the
 * values other code compares against; InterestsMapper, for example, matches incoming ids to them
 * with equals. Store and compare the ids, not the labels, because labels come from string
 * resources and change with locale.
 */
package com.brimevel.screenstash.model.entities;

import android.content.Context;

import com.brimevel.screenstash.R;

import java.util.ArrayList;

public class InterestItem {

    /**
     * InterestsMapper compares incoming ids to these constants with case-sensitive equals, so a
     * stored id that no longer equals its constant, for example after a value here is renamed, is
     * silently dropped there.
     */
    public static final String INTEREST_ID_ART_ENTERTAINMENT = "entertainment";
    public static final String INTEREST_ID_HOBBIES_INTERESTS = "hobby";
    public static final String INTEREST_ID_FASHION_STYLE = "fashion";
    public static final String INTEREST_ID_FOOD_DRINK = "food";
    public static final String INTEREST_ID_HEALTH_FITNESS = "health";
    public static final String INTEREST_ID_HOME = "home";
    public static final String INTEREST_ID_FAMILY = "relationship";
    public static final String INTEREST_ID_BUSINESS = "business";
    public static final String INTEREST_ID_PETS = "animal";
    public static final String INTEREST_ID_NEWS = "news";
    public static final String INTEREST_ID_SPORTS = "sports";
    public static final String INTEREST_ID_TRAVEL = "travel";



    public final String id;
    public final String text;
    /**
     * iconResId is the drawable for the unselected state and selectedIconResId the drawable for
     * the selected state.
     */
    public final int iconResId;
    public final int selectedIconResId;

    public InterestItem(String id, String text, int iconResId, int selectedIconResId) {
        this.id = id;
        this.text = text;
        this.iconResId = iconResId;
        this.selectedIconResId = selectedIconResId;
    }


    /**
     * Builds a new list on every call, so callers may sort or remove entries without affecting
     * anyone else. The twelve entries always come in the same order, art first and travel last.
     * Each label is read with context.getString, so context must be non-null, and labels follow
     * that context's current locale.
     */
    public static ArrayList<InterestItem> getInterests(Context context) {
        ArrayList<InterestItem> interests = new ArrayList<>();

        // The id constants and the resource names do not share wording (art uses the entertainment
        // id, family uses relationship), so match them through this call, not by name.
        interests.add(new InterestItem(
                INTEREST_ID_ART_ENTERTAINMENT,
                context.getString(R.string.auth_interest_art),
                R.drawable.ic_interest_art,
                R.drawable.ic_interest_selected_art));

        interests.add(new InterestItem(
                INTEREST_ID_HOBBIES_INTERESTS,
                context.getString(R.string.auth_interest_hobby),
                R.drawable.ic_interest_hobby,
                R.drawable.ic_interest_selected_hobby));

        interests.add(new InterestItem(
                INTEREST_ID_FASHION_STYLE,
                context.getString(R.string.auth_interest_style),
                R.drawable.ic_interest_style,
                R.drawable.ic_interest_selected_style));

        interests.add(new InterestItem(
                INTEREST_ID_FOOD_DRINK,
                context.getString(R.string.auth_interest_food),
                R.drawable.ic_interest_food,
                R.drawable.ic_interest_selected_food));

        interests.add(new InterestItem(
                INTEREST_ID_HEALTH_FITNESS,
                context.getString(R.string.auth_interest_fitness),
                R.drawable.ic_interest_fitness,
                R.drawable.ic_interest_selected_fitness));

        interests.add(new InterestItem(
                INTEREST_ID_HOME,
                context.getString(R.string.auth_interest_home),
                R.drawable.ic_interest_home,
                R.drawable.ic_interest_selected_home));

        interests.add(new InterestItem(
                INTEREST_ID_FAMILY,
                context.getString(R.string.auth_interest_family),
                R.drawable.ic_interest_family,
                R.drawable.ic_interest_selected_family));

        interests.add(new InterestItem(
                INTEREST_ID_BUSINESS,
                context.getString(R.string.auth_interest_business),
                R.drawable.ic_interest_business,
                R.drawable.ic_interest_selected_business));

        interests.add(new InterestItem(
                INTEREST_ID_PETS,
                context.getString(R.string.auth_interest_pets),
                R.drawable.ic_interest_pets,
                R.drawable.ic_interest_selected_pets));

        interests.add(new InterestItem(
                INTEREST_ID_NEWS,
                context.getString(R.string.auth_interest_news),
                R.drawable.ic_interest_news,
                R.drawable.ic_interest_selected_news));

        interests.add(new InterestItem(
                INTEREST_ID_SPORTS,
                context.getString(R.string.auth_interest_sports),
                R.drawable.ic_interest_sports,
                R.drawable.ic_interest_selected_sports));


        interests.add(new InterestItem(
                INTEREST_ID_TRAVEL,
                context.getString(R.string.auth_interest_travel),
                R.drawable.ic_interest_travel,
                R.drawable.ic_interest_selected_travel));



        return interests;
    }
}
