/*
 * Defines the messages the app exchanges with its backend. Requests implement IReturn with their
 * response type, or IReturnVoid when nothing comes back, and the plain classes are response
 * bodies. Fields are public and start null until set, and every fluent setter returns this for
 * chaining.
 */
package com.brimevel.screenstash.core.network;

import com.brimevel.screenstash.model.entities.SavedContentItem;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import net.servicestack.client.IReturn;
import net.servicestack.client.IReturnVoid;

/**
 * Request and response types of the backend, in the shape of ServiceStack's generated Java DTOs:
 * each request names its response type, and the client sends it to /json/reply/{RequestType}.
 */
public class dtos {

    public enum ContentType {
        Other,
        Offer
    }

    /**
     * Paging fields for queries; both stay null unless a caller sets them. The setters return
     * QueryBase, so in a chain on a subclass call the subclass's own setters first.
     */
    public static class QueryBase {
        public Integer offset = null;
        public Integer limit = null;

        public QueryBase setOffset(Integer value) { this.offset = value; return this; }
        public QueryBase setLimit(Integer value) { this.limit = value; return this; }
    }

    public static class Authenticate implements IReturn<AuthenticateResponse> {
        public String provider = null;
        public String userName = null;
        public String password = null;

        public Authenticate setProvider(String value) { this.provider = value; return this; }
        public Authenticate setUserName(String value) { this.userName = value; return this; }
        public Authenticate setPassword(String value) { this.password = value; return this; }

        /**
         * getResponseType hands the client the class to deserialize the reply into; being static,
         * there is one value per request type.
         */
        private static Object responseType = AuthenticateResponse.class;
        public Object getResponseType() { return responseType; }
    }

    public static class AuthenticateResponse {
    }

    public static class OScreenRegister implements IReturn<RegisterResponse> {
        public String name = null;
        public String email = null;
        public String phoneNumber = null;
        public Boolean autoLogin = null;

        public OScreenRegister setName(String value) { this.name = value; return this; }
        public OScreenRegister setEmail(String value) { this.email = value; return this; }
        public OScreenRegister setPhoneNumber(String value) { this.phoneNumber = value; return this; }
        public OScreenRegister setAutoLogin(Boolean value) { this.autoLogin = value; return this; }

        private static Object responseType = RegisterResponse.class;
        public Object getResponseType() { return responseType; }
    }

    public static class RegisterResponse {
    }

    public static class UserProfile {
        public String gender = null;
        public String age = null;
        public ArrayList<String> interests = null;
        public String language = null;
        public String secondaryLanguage = null;

        public UserProfile setGender(String value) { this.gender = value; return this; }
        public UserProfile setAge(String value) { this.age = value; return this; }
        public UserProfile setInterests(ArrayList<String> value) { this.interests = value; return this; }
        public UserProfile setLanguage(String value) { this.language = value; return this; }
        public UserProfile setSecondaryLanguage(String value) { this.secondaryLanguage = value; return this; }
    }

    /**
     * Sends a whole UserProfile and gets a profile back, so the same class serves as both request
     * payload and response.
     */
    public static class ManageUserProfile implements IReturn<UserProfile> {
        public UserProfile profile = null;

        public ManageUserProfile setProfile(UserProfile value) { this.profile = value; return this; }

        private static Object responseType = UserProfile.class;
        public Object getResponseType() { return responseType; }
    }

    /**
     * GetUser has no fields, so the request consists of its type name alone.
     */
    public static class GetUser implements IReturn<User> {
        private static Object responseType = User.class;
        public Object getResponseType() { return responseType; }
    }

    public static class User {
        public String name = null;
        public String email = null;
        public String phoneNumber = null;
        public UserProfile profile = null;

        public String getName() { return name; }
        public String getEmail() { return email; }
        public String getPhoneNumber() { return phoneNumber; }
        public UserProfile getProfile() { return profile; }
    }

    public static class GetUserActivity implements IReturn<UserActivity> {
        private static Object responseType = UserActivity.class;
        public Object getResponseType() { return responseType; }
    }

    /**
     * The counters are primitive ints, so any not filled in read as 0 rather than null.
     */
    public static class UserActivity {
        public int activeDays;
        public int totalDays;
        public int rewardDays;
    }

    /**
     * contentType selects which kind of saved item to fetch, and offset and limit come from
     * QueryBase. Because setOffset and setLimit return QueryBase, set contentType first, as in new
     * GetUserContent().setContentType(ContentType.Offer).setLimit(20).
     */
    public static class GetUserContent extends QueryBase implements IReturn<ArrayList<SavedContentItem>> {
        public ContentType contentType = null;

        public GetUserContent setContentType(ContentType value) { this.contentType = value; return this; }

        /**
         * A generic list cannot be named by a class literal, since
         * ArrayList<SavedContentItem>.class does not exist. Gson's TypeToken captures the full
         * parameterized Type for the client instead.
         */
        private static Object responseType = new TypeToken<ArrayList<SavedContentItem>>(){}.getType();
        public Object getResponseType() { return responseType; }
    }

    public static class GetUserContentIds implements IReturn<ArrayList<String>> {
        private static Object responseType = new TypeToken<ArrayList<String>>(){}.getType();
        public Object getResponseType() { return responseType; }
    }

    /**
     * SaveUserContent and DeleteUserContent carry only the content id and expect no body back.
     */
    public static class SaveUserContent implements IReturnVoid {
        public String contentId = null;

        public SaveUserContent setContentId(String value) { this.contentId = value; return this; }
    }

    public static class DeleteUserContent implements IReturnVoid {
        public String contentId = null;

        public DeleteUserContent setContentId(String value) { this.contentId = value; return this; }
    }

    public static class SetUserGaid implements IReturnVoid {
        public String gaid = null;

        public SetUserGaid setGaid(String value) { this.gaid = value; return this; }
    }
}
