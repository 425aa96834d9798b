// Stand-in for the ad SDK's targeting profile: it holds what the app sets for ad targeting.
package com.zenvitec.buzzscreen.sdk;

import java.util.List;

public class UserProfile {
    private String userId;
    private int birthYear;
    private String gender;
    private String customTarget1;
    private String customTarget2;
    private List<String> favoriteCategories;

    public void setUserId(String userId) { this.userId = userId; }
    public void setBirthYear(int birthYear) { this.birthYear = birthYear; }
    public void setGender(String gender) { this.gender = gender; }
    public void setCustomTarget1(String customTarget1) { this.customTarget1 = customTarget1; }
    public void setCustomTarget2(String customTarget2) { this.customTarget2 = customTarget2; }
    public void setFavoriteCategories(List<String> favoriteCategories) { this.favoriteCategories = favoriteCategories; }

    public String getUserId() { return userId; }
    public int getBirthYear() { return birthYear; }
    public String getGender() { return gender; }
    public String getCustomTarget1() { return customTarget1; }
    public String getCustomTarget2() { return customTarget2; }
    public List<String> getFavoriteCategories() { return favoriteCategories; }
}
