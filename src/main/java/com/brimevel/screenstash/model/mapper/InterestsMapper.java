/*
 * Translates the app's own interest ids, the ones InterestItem defines, into a second id
 * vocabulary declared here as constants. mapInterests walks the input set once and matches each id
 * against the twelve InterestItem constants in an if-else chain. It collects each matching target
 * id into a set, which drops duplicates, before copying the set into a list. Several source ids
 * share one target, so the output can be shorter than the input.
 */
package com.brimevel.screenstash.model.mapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.brimevel.screenstash.model.entities.InterestItem.INTEREST_ID_ART_ENTERTAINMENT;
import static com.brimevel.screenstash.model.entities.InterestItem.INTEREST_ID_BUSINESS;
import static com.brimevel.screenstash.model.entities.InterestItem.INTEREST_ID_FAMILY;
import static com.brimevel.screenstash.model.entities.InterestItem.INTEREST_ID_FASHION_STYLE;
import static com.brimevel.screenstash.model.entities.InterestItem.INTEREST_ID_FOOD_DRINK;
import static com.brimevel.screenstash.model.entities.InterestItem.INTEREST_ID_HEALTH_FITNESS;
import static com.brimevel.screenstash.model.entities.InterestItem.INTEREST_ID_HOBBIES_INTERESTS;
import static com.brimevel.screenstash.model.entities.InterestItem.INTEREST_ID_HOME;
import static com.brimevel.screenstash.model.entities.InterestItem.INTEREST_ID_NEWS;
import static com.brimevel.screenstash.model.entities.InterestItem.INTEREST_ID_PETS;
import static com.brimevel.screenstash.model.entities.InterestItem.INTEREST_ID_SPORTS;
import static com.brimevel.screenstash.model.entities.InterestItem.INTEREST_ID_TRAVEL;

public class InterestsMapper {

    /**
     * Three source ids, hobby, home and travel, all map to the same value "lifestyle"; the other
     * nine map to a string identical to their source id.
     */
    public static final String BUZZSCREEN_INTEREST_ID_ART_ENTERTAINMENT = "entertainment";
    public static final String BUZZSCREEN_INTEREST_ID_HOBBIES_INTERESTS = "lifestyle";
    public static final String BUZZSCREEN_INTEREST_ID_FASHION_STYLE = "fashion";
    public static final String BUZZSCREEN_INTEREST_ID_FOOD_DRINK = "food";
    public static final String BUZZSCREEN_INTEREST_ID_HEALTH_FITNESS = "health";
    public static final String BUZZSCREEN_INTEREST_ID_HOME = "lifestyle";
    public static final String BUZZSCREEN_INTEREST_ID_FAMILY = "relationship";
    public static final String BUZZSCREEN_INTEREST_ID_BUSINESS = "business";
    public static final String BUZZSCREEN_INTEREST_ID_PETS = "animal";
    public static final String BUZZSCREEN_INTEREST_ID_NEWS = "news";
    public static final String BUZZSCREEN_INTEREST_ID_SPORTS = "sports";
    public static final String BUZZSCREEN_INTEREST_ID_TRAVEL = "lifestyle";



    /**
     * The input must be non-null, since it is iterated directly; an empty set gives an empty list.
     * Example: {"hobby", "travel", "news"} yields "lifestyle" from both hobby and travel, which
     * the set keeps once, plus "news", so the result has two elements. The list order follows
     * HashSet iteration and is not guaranteed.
     */
    public static List<String> mapInterests(Set<String> screenstashInterestIds) {
        // A set rather than a list is what collapses repeated targets such as "lifestyle" into one
        // entry.
        Set<String> buzzScreenInterestIds = new HashSet<>();

        for (String screenStashId : screenstashInterestIds) {
            // Calling equals on the constant keeps a null element from throwing; any id that
            // matches no branch, null included, adds nothing and is skipped without error.
            if (INTEREST_ID_ART_ENTERTAINMENT.equals(screenStashId)) {
                buzzScreenInterestIds.add(BUZZSCREEN_INTEREST_ID_ART_ENTERTAINMENT);
            } else if ( INTEREST_ID_HOBBIES_INTERESTS.equals(screenStashId)) {
                buzzScreenInterestIds.add(BUZZSCREEN_INTEREST_ID_HOBBIES_INTERESTS);
            } else if (INTEREST_ID_FASHION_STYLE.equals(screenStashId)) {
                buzzScreenInterestIds.add(BUZZSCREEN_INTEREST_ID_FASHION_STYLE);
            } else if (INTEREST_ID_FOOD_DRINK.equals(screenStashId)) {
                buzzScreenInterestIds.add(BUZZSCREEN_INTEREST_ID_FOOD_DRINK);
            } else if (INTEREST_ID_HEALTH_FITNESS.equals(screenStashId)) {
                buzzScreenInterestIds.add(BUZZSCREEN_INTEREST_ID_HEALTH_FITNESS);
            } else if (INTEREST_ID_HOME.equals(screenStashId)) {
                buzzScreenInterestIds.add(BUZZSCREEN_INTEREST_ID_HOME);
            } else if (INTEREST_ID_FAMILY.equals(screenStashId)) {
                buzzScreenInterestIds.add(BUZZSCREEN_INTEREST_ID_FAMILY);
            } else if (INTEREST_ID_BUSINESS.equals(screenStashId)) {
                buzzScreenInterestIds.add(BUZZSCREEN_INTEREST_ID_BUSINESS);
            } else if (INTEREST_ID_PETS.equals(screenStashId)) {
                buzzScreenInterestIds.add(BUZZSCREEN_INTEREST_ID_PETS);
            } else if (INTEREST_ID_NEWS.equals(screenStashId)) {
                buzzScreenInterestIds.add(BUZZSCREEN_INTEREST_ID_NEWS);
            } else if (INTEREST_ID_SPORTS.equals(screenStashId)) {
                buzzScreenInterestIds.add(BUZZSCREEN_INTEREST_ID_SPORTS);
            } else if (INTEREST_ID_TRAVEL.equals(screenStashId)) {
                buzzScreenInterestIds.add(BUZZSCREEN_INTEREST_ID_TRAVEL);
            }
        }

        // Copies into a fresh ArrayList, so callers get a mutable List detached from the working
        // set.
        return new ArrayList<>(buzzScreenInterestIds);
    }

}
