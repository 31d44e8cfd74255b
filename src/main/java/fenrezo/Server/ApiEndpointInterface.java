/*
 * Declares every HTTP call the app makes to its web service as a Retrofit interface, which
 * Retrofit turns into a working implementation at runtime when ApiManager.getService passes it to
 * create. Each method names a relative path that is appended to ApiManager.BASE_URL, and every
 * method sends a POST. Methods marked FormUrlEncoded send their String arguments as form fields,
 * while Multipart methods send RequestBody text parts plus file parts. Each method returns a Call
 * whose JSON reply the Gson converter parses into the wrapper type named in its signature. Nothing
 * is sent until the caller executes or enqueues that Call, and a Call can run only once, so a
 * retry needs a clone.
 */
package fenrezo.Server;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import fenrezo.Cards.cardwrapper;
import fenrezo.Directory.DirectoryWrapper;
import fenrezo.EventsAndNews.NewsWrapper;
import fenrezo.EventsRsvp.EventsWrapper;
import fenrezo.Feedback.feedbackwrapper;
import fenrezo.Feedback.sendfeedbackwrapper;
import fenrezo.MomentsNew.momentswrapper;
import fenrezo.Offer.offer_wrapper;
import fenrezo.Profile.UserWrapper;
import fenrezo.Profile.Userinfowrapper;
import fenrezo.Settings.Setting_wrapper;
import fenrezo.businesslisting.BusinessWrapper;
import fenrezo.businesslisting.categorywrappe;
import fenrezo.businesslisting.subcategory_wrapper;
import fenrezo.celebration.SendWishesWrapper;
import fenrezo.celebration.mybdaywisheswrapper;
import fenrezo.celebration.sendReplyWrapper;
import fenrezo.photos.PhotosWrapper;
import fenrezo.photos.YearlistWrapper;
import fenrezo.photos.YearwiseEventWrapper;
import fenrezo.photos.momentwrappernew;
import fenrezo.photos.momentyearwrapper;

/**
 * Retrofit checks each method's annotations the first time that method is invoked, not when create
 * runs. A broken declaration, such as a FormUrlEncoded method with no Field or a Part on a method
 * that is not Multipart, fails with an IllegalArgumentException at its first use. Request keys
 * come only from the annotation strings, never from the Java parameter names, so renaming a
 * parameter changes nothing on the wire.
 */
public interface ApiEndpointInterface {

    /**
     * Sends five form fields, and a null argument is left out of the body entirely rather than
     * sent as an empty value. The reply parses into the same UserWrapper type that generateOtp and
     * the registration calls return, so callers must tell outcomes apart by its contents, not by
     * its type.
     */
    @FormUrlEncoded
    @POST("login")
    Call<UserWrapper> doLogin(@Field("master_event_id") String event_id, @Field("mobile") String mobile, @Field("otp") String otp, @Field("device_token") String device_token, @Field("device_type") String device_type);

    /**
     * The argument order is mobile first, then event id, which is the reverse of doLogin's leading
     * master_event_id. Swapping them still compiles because both are String, so check the order at
     * each call site.
     */
    @FormUrlEncoded
    @POST("generateOtp")
    Call<UserWrapper> generateOtp(@Field("mobile") String mobile, @Field("master_event_id") String event_id);

    /**
     * The caller wraps each text value in a RequestBody, and Retrofit names each part from its
     * annotation while keeping that body's own media type. A null text body is skipped, so an
     * optional field can be left null instead of sent empty. The two trailing MultipartBody.Part
     * arguments have no name in their annotation, so each must already carry its own form name and
     * filename, and a null one is omitted.
     */
    @Multipart
    @POST("membershipRegistration")
    Call<UserWrapper> registerUser(@Part("master_event_id") RequestBody master_event_id,
                                   @Part("first_name") RequestBody first_name,
                                   @Part("middle_name") RequestBody middle_name,
                                   @Part("last_name") RequestBody last_name,
                                   @Part("gender") RequestBody gender,
                                   @Part("email") RequestBody email,
                                   @Part("mobile") RequestBody mobile,
                                   @Part("mobile2") RequestBody mobile2,
                                   @Part("dob") RequestBody dob,
                                   @Part("doa") RequestBody doa,
                                   @Part("spous") RequestBody spous,
                                   @Part("company") RequestBody company,
                                   @Part("business_category") RequestBody business_category,
                                   @Part("company_pincode") RequestBody company_pincode,
                                   @Part("company_address") RequestBody company_address,
                                   @Part("group") RequestBody group,
                                   @Part("company_phone") RequestBody company_phone,
                                   @Part("company_website") RequestBody company_website,
                                   @Part("company_email") RequestBody company_email,
                                   @Part("residence_phone") RequestBody residence_phone,
                                   @Part("residence_phone2") RequestBody residence_phone2,
                                   @Part("residence_address") RequestBody residence_address,
                                   @Part("residence_city") RequestBody residence_city,
                                   @Part("residence_pincode") RequestBody residence_pincode,
                                   @Part("rajasthan_address") RequestBody rajasthan_address,
                                   @Part("facebook") RequestBody facebook,
                                   @Part("twitter") RequestBody twitter,
                                   @Part("whatsapp") RequestBody whatsapp,
                                   @Part("linkedin") RequestBody linkedin,
                                   @Part("googlePlus") RequestBody googlePlus,
                                   @Part("matrimony") RequestBody matrimony,
                                   @Part("marital_status") RequestBody marital_status,
                                   @Part MultipartBody.Part file,
                                   @Part MultipartBody.Part file2);

    /**
     * Both keys go as plain text fields. The reply parses into EventsWrapper, the same type used
     * by the RSVP, favourite, favourite-list and suggestion calls.
     */
    @FormUrlEncoded
    @POST("eventList")
    Call<EventsWrapper> getEvents(@Field("master_event_id") String master_event_id,
                                  @Field("user_id") String user_id
    );


    /**
     * status is sent exactly as the caller gives it, so the caller chooses its encoding and the
     * server decides which values it accepts.
     */
    @FormUrlEncoded
    @POST("eventRsvp")
    Call<EventsWrapper> SendRSVP(@Field("master_event_id") String master_event_id,
                                 @Field("event_id") String event_id,
                                 @Field("user_id") String user_id,
                                 @Field("status") String status
    );

    /**
     * no_person, travel and food are all strings, so a count of 2 must be passed as "2". This
     * interface does no number checking or conversion.
     */
    @FormUrlEncoded
    @POST("QuestionRsvp")
    Call<EventsWrapper> RSVPQuestion(@Field("master_event_id") String master_event_id,
                                     @Field("event_id") String event_id,
                                     @Field("user_id") String user_id,
                                     @Field("no_person") String no_person,
                                     @Field("travel") String travel,
                                     @Field("food") String food
    );

    /**
     * Only the event and the user identify this request, and the reply parses into
     * mybdaywisheswrapper.
     */
    @FormUrlEncoded
    @POST("myWishes")
    Call<mybdaywisheswrapper> getwishes(@Field("master_event_id") String master_event_id,
                                        @Field("user_id") String user_id);

    /**
     * This call is multipart, unlike sendFeedback, which sends its message as a form field, so an
     * attachment can travel with the text. A null file part is simply left out, which yields a
     * text-only request.
     */
    @Multipart
    @POST("sendSuggestion")
    Call<EventsWrapper> SendSuggestion(@Part("master_event_id") RequestBody master_event_id,
                                       @Part("user_id") RequestBody user_id,
                                       @Part("message") RequestBody message,
                                       @Part MultipartBody.Part file
    );

    /**
     * Has the same four-field shape as SendRSVP but posts to a different path. status is again a
     * string whose values the server defines.
     */
    @FormUrlEncoded
    @POST("eventFavourite")
    Call<EventsWrapper> EventFavourite(@Field("master_event_id") String master_event_id,
                                       @Field("event_id") String event_id,
                                       @Field("user_id") String user_id,
                                       @Field("status") String status
    );

    /**
     * Needs only the event id, and no user field goes with it.
     */
    @FormUrlEncoded
    @POST("getNews")
    Call<NewsWrapper> Getnews(@Field("master_event_id") String master_event_id);


    /**
     * This is the only call here keyed by user_id alone, with no master_event_id field.
     */
    @FormUrlEncoded
    @POST("getUserById")
    Call<Userinfowrapper> getUserInfo(@Field("user_id") String user_id
    );

    /**
     * Posts to the same moments path, with the same field, as geteEventPhotos. The two differ only
     * in which class Gson fills from the reply, so the JSON must fit whichever wrapper the caller
     * picks.
     */
    @FormUrlEncoded
    @POST("moments")
    Call<PhotosWrapper> getPhotos(@Field("master_event_id") String master_event_id
    );

    /**
     * Sends the same parts as the familyMemberRegistration overload of registerFamilyInfo, plus
     * member_id, to updateFamilyMember. file may be null, and then no upload part is sent.
     */
    @Multipart
    @POST("updateFamilyMember")
    Call<UserWrapper> updateKid(@Part("member_name") RequestBody member_name,
                                @Part("user_id") RequestBody user_id,
                                @Part("member_relation") RequestBody member_relation,
                                @Part("member_gender") RequestBody member_gender,
                                @Part("member_phone") RequestBody member_phone,
                                @Part("family_id") RequestBody family_id,
                                @Part("member_id") RequestBody member_id,
                                @Part MultipartBody.Part file);

    /**
     * Sends the event and user ids as form fields and parses the reply into UserWrapper.
     */
    @FormUrlEncoded
    @POST("addressPrinting")
    Call<UserWrapper> addressprint(@Field("master_event_id") String master_event_id,
                                   @Field("user_id") String user_id);

    /**
     * Uses the same two fields as getEvents but a different path, and the reply parses into the
     * same EventsWrapper type.
     */
    @FormUrlEncoded
    @POST("eventFavouriteList")
    Call<EventsWrapper> getMyfavourite(@Field("master_event_id") String master_event_id,
                                       @Field("user_id") String user_id
    );

    /**
     * The keys senderId and receiverId are camelCase, unlike the snake_case keys elsewhere. They
     * must reach the server spelled exactly this way.
     */
    @FormUrlEncoded
    @POST("interest")
    Call<UserWrapper> sendInterest(@Field("master_event_id") String master_event_id,
                                   @Field("senderId") String senderId,
                                   @Field("receiverId") String receiverId);


    /**
     * gender is passed through as given, and the interface applies no filter of its own.
     */
    @FormUrlEncoded
    @POST("matrimony")
    Call<UserWrapper> getMatrimony(@Field("master_event_id") String master_event_id,
                                   @Field("user_id") String user_id,
                                   @Field("gender") String gender
    );

    /**
     * Besides the ids, the only value sent to settings is spouse_visible, as a string. The reply
     * parses into Setting_wrapper.
     */
    @FormUrlEncoded
    @POST("settings")
    Call<Setting_wrapper> SetSpouseVisiblity(@Field("master_event_id") String master_event_id,
                                             @Field("user_id") String user_id,
                                             @Field("spouse_visible") String spouse_visible
    );

    /**
     * type is passed through as a plain string whose accepted values the server defines.
     */
    @FormUrlEncoded
    @POST("celebration")
    Call<UserWrapper> getCel(@Field("master_event_id") String master_event_id,
                             @Field("user_id") String user_id,
                             @Field("type") String type
    );

    /**
     * Shares its name with the familyMemberRegistration method below. Every text argument is a
     * RequestBody, so Java chooses between the two only by argument count, 22 here versus 7 there.
     * A call compiles against whichever overload its argument count matches, so keep the two
     * counts distinct.
     */
    @Multipart
    @POST("matrimonyRegistration")
    Call<UserWrapper> registerFamilyInfo(@Part("master_event_id") RequestBody master_event_id,
                                         @Part("first_name") RequestBody first_name,
                                         @Part("middle_name") RequestBody middle_name,
                                         @Part("last_name") RequestBody last_name,
                                         @Part("gender") RequestBody gender,
                                         @Part("email") RequestBody email,
                                         @Part("mobile") RequestBody mobile,
                                         @Part("dob") RequestBody dob,
                                         @Part("company") RequestBody company,
                                         @Part("business_category") RequestBody business_category,
                                         @Part("company_pincode") RequestBody company_pincode,
                                         @Part("company_phone") RequestBody company_phone,
                                         @Part("company_website") RequestBody company_website,
                                         @Part("company_email") RequestBody company_email,
                                         @Part("residence_phone") RequestBody residence_phone,
                                         @Part("residence_address") RequestBody residence_address,
                                         @Part("residence_city") RequestBody residence_city,
                                         @Part("residence_pincode") RequestBody residence_pincode,
                                         @Part("rajasthan_address") RequestBody rajasthan_address,
                                         @Part("relation") RequestBody relation,
                                         @Part("user_id") RequestBody user_id,
                                         @Part MultipartBody.Part file);

    /**
     * This is the seven-argument overload, posting to familyMemberRegistration. A nameless file
     * part follows the text parts, and when it is null no file is sent.
     */
    @Multipart
    @POST("familyMemberRegistration")
    Call<UserWrapper> registerFamilyInfo(@Part("member_name") RequestBody member_name,
                                         @Part("user_id") RequestBody user_id,
                                         @Part("member_relation") RequestBody member_relation,
                                         @Part("member_gender") RequestBody member_gender,
                                         @Part("member_phone") RequestBody member_phone,
                                         @Part("family_id") RequestBody family_id,
                                         @Part MultipartBody.Part file);

    /**
     * Matches the 22-argument registerFamilyInfo part for part, except that the id part takes the
     * place of user_id, and it posts to updateMatrimony.
     */
    @Multipart
    @POST("updateMatrimony")
    Call<UserWrapper> updateFamilyInfo(@Part("master_event_id") RequestBody master_event_id,
                                       @Part("first_name") RequestBody first_name,
                                       @Part("middle_name") RequestBody middle_name,
                                       @Part("last_name") RequestBody last_name,
                                       @Part("gender") RequestBody gender,
                                       @Part("email") RequestBody email,
                                       @Part("mobile") RequestBody mobile,
                                       @Part("dob") RequestBody dob,
                                       @Part("company") RequestBody company,
                                       @Part("business_category") RequestBody business_category,
                                       @Part("company_pincode") RequestBody company_pincode,
                                       @Part("company_phone") RequestBody company_phone,
                                       @Part("company_website") RequestBody company_website,
                                       @Part("company_email") RequestBody company_email,
                                       @Part("residence_phone") RequestBody residence_phone,
                                       @Part("residence_address") RequestBody residence_address,
                                       @Part("residence_city") RequestBody residence_city,
                                       @Part("residence_pincode") RequestBody residence_pincode,
                                       @Part("rajasthan_address") RequestBody rajasthan_address,
                                       @Part("relation") RequestBody relation,
                                       @Part("id") RequestBody id,
                                       @Part MultipartBody.Part file);

    /**
     * Differs from registerUser in several ways: it adds user_id, spouse_mobile, fk_category_id
     * and fk_subcategory_id, it spells the spouse part spouse where registerUser sends spous, and
     * it orders company_pincode after group. Part order here does not matter to the server, but
     * each key must match exactly. The two nameless file parts follow the same rules as in
     * registerUser.
     */
    @Multipart
    @POST("updateBasicInfo")
    Call<UserWrapper> UpdateUser(@Part("master_event_id") RequestBody master_event_id,
                                 @Part("user_id") RequestBody user_id,
                                 @Part("first_name") RequestBody first_name,
                                 @Part("middle_name") RequestBody middle_name,
                                 @Part("last_name") RequestBody last_name,
                                 @Part("gender") RequestBody gender,
                                 @Part("email") RequestBody email,
                                 @Part("mobile") RequestBody mobile,
                                 @Part("mobile2") RequestBody mobile2,
                                 @Part("dob") RequestBody dob,
                                 @Part("doa") RequestBody doa,
                                 @Part("spouse") RequestBody spouse,
                                 @Part("spouse_mobile") RequestBody spouse_mobile,
                                 @Part("company") RequestBody company,
                                 @Part("business_category") RequestBody business_category,
                                 @Part("company_address") RequestBody company_address,
                                 @Part("group") RequestBody group,
                                 @Part("company_pincode") RequestBody company_pincode,
                                 @Part("company_phone") RequestBody company_phone,
                                 @Part("company_website") RequestBody company_website,
                                 @Part("company_email") RequestBody company_email,
                                 @Part("residence_phone") RequestBody residence_phone,
                                 @Part("residence_phone2") RequestBody residence_phone2,
                                 @Part("residence_address") RequestBody residence_address,
                                 @Part("residence_city") RequestBody residence_city,
                                 @Part("residence_pincode") RequestBody residence_pincode,
                                 @Part("rajasthan_address") RequestBody rajasthan_address,
                                 @Part("facebook") RequestBody facebook,
                                 @Part("twitter") RequestBody twitter,
                                 @Part("whatsapp") RequestBody whatsapp,
                                 @Part("linkedin") RequestBody linkedin,
                                 @Part("googlePlus") RequestBody googlePlus,
                                 @Part("matrimony") RequestBody matrimony,
                                 @Part("marital_status") RequestBody marital_status,
                                 @Part("fk_category_id") RequestBody fk_category_id,
                                 @Part("fk_subcategory_id") RequestBody fk_subcategory_id,
                                 @Part MultipartBody.Part file,
                                 @Part MultipartBody.Part file2);

    /**
     * Reads sliderList into cardwrapper, and only the event id is sent.
     */
    @FormUrlEncoded
    @POST("sliderList")
    Call<cardwrapper> getCards(@Field("master_event_id") String master_event_id);

    /**
     * Only the event id is sent, and the reply parses into categorywrappe.
     */
    @FormUrlEncoded
    @POST("categoryList")
    Call<categorywrappe> getBusinesscategory(@Field("master_event_id") String master_event_id);

    /**
     * The category goes under the key fk_category_id, whereas getBListingData sends its category
     * under category_id.
     */
    @FormUrlEncoded
    @POST("subCategoryList")
    Call<subcategory_wrapper> getBusinessSubcategory(@Field("master_event_id") String master_event_id
            , @Field("fk_category_id") String fk_category_id);

    /**
     * Sends the same request as getPhotos, and only the reply type momentwrappernew differs.
     */
    @FormUrlEncoded
    @POST("moments")
    Call<momentwrappernew> geteEventPhotos(@Field("master_event_id") String master_event_id
    );

    /**
     * Uses the separate momentsNew path, not moments, and parses into momentswrapper.
     */
    @FormUrlEncoded
    @POST("momentsNew")
    Call<momentswrapper> getMoments(@Field("master_event_id") String master_event_id
    );

    /**
     * reply travels as its own text part beside message. As with the other multipart calls, a null
     * file or a null text body is dropped from the request rather than sent empty.
     */
    @Multipart
    @POST("sendWishes")
    Call<SendWishesWrapper> SendWishes(@Part("master_event_id") RequestBody master_event_id,
                                       @Part("user_id") RequestBody user_id,
                                       @Part("to_user_id") RequestBody to_user_id,
                                       @Part("message") RequestBody message,
                                       @Part("reply") RequestBody reply,
                                       @Part MultipartBody.Part file
    );


    /**
     * The Java parameter is named fk_category_id, but the key actually sent is category_id, taken
     * from the Field annotation.
     */
    @FormUrlEncoded
    @POST("b2bstallInfo")
    Call<BusinessWrapper> getBListingData(@Field("master_event_id") String master_event_id,
                                          @Field("category_id") String fk_category_id
    );

    /**
     * offset is a string, so a position such as 20 is sent as "20". What the offset counts is up
     * to the server.
     */
    @FormUrlEncoded
    @POST("directoryList")
    Call<DirectoryWrapper> GetDirectory(@Field("master_event_id") String master_event_id
            , @Field("user_id") String user_id
            , @Field("offset") String offset
    );

    /**
     * Takes search text in place of offset, so no paging value is sent. The reply uses the same
     * DirectoryWrapper as GetDirectory and GetCommittee.
     */
    @FormUrlEncoded
    @POST("searchDirectoryList")
    Call<DirectoryWrapper> SearchDirectory(@Field("master_event_id") String master_event_id
            , @Field("user_id") String user_id
            , @Field("search") String search
    );

    /**
     * Pages by offset like GetDirectory, but sends no user_id.
     */
    @FormUrlEncoded
    @POST("committeeList")
    Call<DirectoryWrapper> GetCommittee(@Field("master_event_id") String master_event_id
            , @Field("offset") String offset
    );

    /**
     * Only the event id is sent, and the reply parses into offer_wrapper.
     */
    @FormUrlEncoded
    @POST("offers")
    Call<offer_wrapper> GetOffer(@Field("master_event_id") String master_event_id
    );

    /**
     * Sends the event and user ids and parses the reply into feedbackwrapper.
     */
    @FormUrlEncoded
    @POST("feedback")
    Call<feedbackwrapper> GetFeedback(@Field("master_event_id") String master_event_id
            , @Field("user_id") String user_id
    );

    /**
     * The message is a form field, so unlike SendSuggestion it cannot carry an attachment. A null
     * message is omitted from the body.
     */
    @FormUrlEncoded
    @POST("sendFeedback")
    Call<sendfeedbackwrapper> SendFeddback(@Field("master_event_id") String master_event_id
            , @Field("user_id") String user_id
            , @Field("message") String message
    );

    /**
     * Sends only id and reply beside the event id, all as form fields. The multipart SendWishes
     * also has a reply part, but it adds to_user_id and an optional file.
     */
    @FormUrlEncoded
    @POST("sendReply")
    Call<sendReplyWrapper> SendReply(@Field("master_event_id") String master_event_id
            , @Field("id") String id
            , @Field("reply") String reply
    );

    /**
     * Sends only the year field, with no event id, and the year goes as text.
     */
    @FormUrlEncoded
    @POST("yearWiseEvent")
    Call<YearwiseEventWrapper> GetYearWiseEvent(@Field("year") String year
    );

    /**
     * Only the event id is sent, and the reply parses into YearlistWrapper.
     */
    @FormUrlEncoded
    @POST("yearList")
    Call<YearlistWrapper> GetYearList(@Field("master_event_id") String master_event_id
    );

    /**
     * Keyed by event_id alone, with no master_event_id, unlike getMoments and getPhotos.
     */
    @FormUrlEncoded
    @POST("momentsByEventId")
    Call<momentyearwrapper> GetmomentsByEventId(@Field("event_id") String event_id
    );

}
