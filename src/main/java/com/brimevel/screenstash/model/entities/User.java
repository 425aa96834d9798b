/*
 * Mutable holder for a user's profile, day counters and language and interest choices, all as
 * public fields set by the single fifteen-argument constructor. The constructor's parameter order
 * differs from the field order, so callers must match arguments by position with care. The
 * interests and savedContent sets are stored as given, not copied, so later changes to them by the
 * caller show through here.
 */
package com.brimevel.screenstash.model.entities;

import java.util.Set;

public class User {
    public boolean maleGender;
    public boolean authed;
    public boolean profileSetUp;
    public int selectedLanguage;
    public int selectedSecondaryLanguage;
    public int activeDays;
    public int totalDays;
    public int rewardDays;
    public String name;
    public String email;
    public String phone;
    public String age;
    public String gaid;
    public Set<String> savedContent;
    public Set<String> interests;

    public User(boolean authed, boolean profileSetUp, String name, String email, String phone, String age,
                boolean maleGender, Set<String> interests, Set<String> savedContent,
                int activeDays, int totalDays, int rewardDays, int selectedLanguage,
                int selectedSecondaryLanguage, String gaid) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.age = age;
        this.maleGender = maleGender;
        this.authed = authed;
        this.profileSetUp = profileSetUp;
        this.interests = interests;
        this.activeDays = activeDays;
        this.totalDays = totalDays;
        this.rewardDays = rewardDays;
        this.savedContent = savedContent;
        this.selectedLanguage = selectedLanguage;
        this.selectedSecondaryLanguage = selectedSecondaryLanguage;
        this.gaid = gaid;
    }

    /**
     * Strips one leading "968" and otherwise returns phone unchanged: "968912345" gives "912345",
     * while "912345" stays as it is. The startsWith check makes replaceFirst remove that prefix
     * and not a later occurrence. phone must be non-null.
     */
    public String getPhone() {
        if (phone.startsWith("968")) {
            return phone.replaceFirst("968", "");
        } else {
            return phone;
        }
    }
}
