/*
 * Groups miscellaneous calls to GeneralService: version and config checks, likes, profile and
 * phone updates, push registration and support tickets. Each method converts its arguments into a
 * request body or string and passes the resulting Call to the inherited execute. Only getConfigAPI
 * uses the three-argument execute.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.model.support.SupportItemsModel;
import com.dorrovik.ritmo_core.model.update.UpdateModel;
import com.dorrovik.ritmo_core.model.update.VersionModel;
import com.dorrovik.ritmo_core.model.user.EntityLikeType;
import com.dorrovik.ritmo_core.model.user.LikeType;
import com.dorrovik.ritmo_core.model.user.ProfileBundle;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;
import com.dorrovik.ritmo_core.retrofit.body.AddTicketPostBody;
import com.dorrovik.ritmo_core.retrofit.body.LikePostBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterPostBody;
import com.dorrovik.ritmo_core.retrofit.body.RegisterPostBodyWithoutPhoneNumber;
import com.dorrovik.ritmo_core.retrofit.body.RegisterToPushPostBody;
import com.dorrovik.ritmo_core.retrofit.body.UpdatePhoneNumberPostBody;
import com.dorrovik.ritmo_core.retrofit.common.FilePoster;
import com.dorrovik.ritmo_core.retrofit.service.GeneralService;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.UnsupportedEncodingException;

import retrofit.Call;

import unnamed.NetworkContext;

public class GeneralNetWorker extends NetWorker<GeneralService> {

    /**
     * Names the two ways a profile update can be sent: through the Retrofit service, or through a
     * FilePoster given the file, names, phone, listener, the accounts update-profile URL and the
     * token.
     */
    public enum UpdateUserProfileType {
        Retrofit,
        BasicHttpClient
    }

    public GeneralNetWorker(NetworkContext context) {
        super(context, GeneralService.class);
    }

    public void updateAPI(OnNetworkLoadListener<VersionModel> listener) {
        execute(service.update(), listener);
    }

    /**
     * The LikeType goes in as the first constructor argument and the likeType string second, ahead
     * of the EntityLikeType, so the body's argument order differs from this method's.
     */
    public void like(LikeType id, EntityLikeType type, String likeType, OnNetworkLoadListener<Void> listener) {
        execute(service.like(new LikePostBody(id, likeType, type)), listener);
    }

    public void updateUserProfileAPI(ProfileBundle bundle, boolean shouldEditPhone, OnNetworkLoadListener<UserInfoModel> listener) {
        UpdateUserProfileType type = UpdateUserProfileType.Retrofit;
        switch (type) {
            case Retrofit:
                // The phone number is converted with helper.toInternationalNumber before either
                // body is built, and only the RegisterPostBody below carries it.
                String phone = helper.toInternationalNumber(bundle.getPhone());
                RequestBody first = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), stringFixer(bundle.getFirstName()));
                RequestBody last = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), stringFixer(bundle.getLastName()));
                RequestBody splitPhone = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), phone);
                RequestBody user = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), stringFixer(bundle.getUserName()));
                try {
                    RequestBody image = RequestBody.create(MediaType.parse("image/*"), bundle.getFile());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // shouldEditPhone picks the body. True sends the phone with the first and last
                // names in a RegisterPostBody, and false sends just the two names. In both cases
                // the names come straight from the bundle.
                Call<UserInfoModel> call = shouldEditPhone ?
                        service.updateUserProfile(new RegisterPostBody(phone, bundle.getFirstName(), bundle.getLastName())) :
                        service.updateUserProfile(new RegisterPostBodyWithoutPhoneNumber(bundle.getFirstName(), bundle.getLastName())) ;

                execute(call, listener);
                break;
            case BasicHttpClient:
                new FilePoster(bundle.getFile(), bundle.getUserName(), bundle.getFirstName(), bundle.getLastName(), bundle.getPhone(),
                        listener, helper.getBaseUrl() + "/accounts/update-profile/", helper.getToken()).start();
                break;
        }
    }

    // Re-decodes text whose UTF-8 bytes were read as ISO-8859-1; null if the charset is unsupported.
    private String stringFixer(String input){
        String result = null;
        try {
            // Each char becomes one ISO-8859-1 byte, and the bytes are then decoded as UTF-8. For
            // example, the two chars "Ã©" give the bytes C3 A9, which come back as one "é".
            result = new String(input.getBytes("iso-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Uses the same updateUserProfile service method with a body holding only the phone number.
     * The number is sent as given, without the international conversion applied in
     * updateUserProfileAPI.
     */
    public void updatePhoneNumber(String phoneNumber, OnNetworkLoadListener<UserInfoModel> listener) {
        execute(service.updateUserProfile(new UpdatePhoneNumberPostBody(phoneNumber)), listener);
    }

    public void registerToPushAPI(String token, OnNetworkLoadListener<Void> listener) {
        execute(service.registerToPush(new RegisterToPushPostBody(token)), listener);
    }

    public void supportItemsAPI(OnNetworkLoadListener<SupportItemsModel[]> listener) {
        execute(service.supportItems(), listener);
    }

    public void addTicketAPI(int type, String title, String subject, String message, OnNetworkLoadListener<Void> listener) {
        // The numeric ticket type is sent as its decimal string (3 becomes "3"), while title,
        // subject and message go in the body.
        execute(service.addTicket("" + type, new AddTicketPostBody(title, subject, message)), listener);
    }

    public void getConfigAPI(OnNetworkLoadListener<UpdateModel> listener) {
        // The context's current user id is the only argument. Because networkCare is false, the
        // Call is enqueued with MyCallBackNoNetworkCare instead of MyCallBack.
        String user = helper.getUserId();
        execute(service.getConfig(user), listener, false);
    }
}
