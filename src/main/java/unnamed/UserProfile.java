/*
 * Holds the user's identity, contact and subscription details, filled from a UserInfoModel or an
 * AuthModel, or left empty by the no-argument constructor. The mobile number acts as the user's
 * key: getId and getPath both return it, and isValid checks that it is not blank. getDisplayName
 * picks the first non-blank value among full name, email and username.
 */
package unnamed;

import com.dorrovik.ritmo_core.model.auth.AuthModel;
import com.dorrovik.ritmo_core.model.user.UserInfoModel;

public class UserProfile {
    private String fullName;
    private String firstName;
    private String lastName;
    private String email;
    private String username;
    private String mobile;
    private boolean emailVerified;
    private boolean phoneVerified;
    private String imageUrl;
    /**
     * No constructor fills this; it changes only through setTier.
     */
    private int tier;
    private String uid;
    private boolean subscriptionActive;
    /**
     * Set only by the AuthModel constructor, and true exactly when subscription info was present.
     */
    private boolean hasSubscription;
    public UserProfile() {
    }

    /**
     * UserInfoModel supplies no uid or subscription data, so uid stays null and both subscription
     * flags stay false.
     */
    public UserProfile(UserInfoModel userInfoModel) {
        setFirstName(userInfoModel.getFirst_name());
        setLastName(userInfoModel.getLast_name());
        setEmail(userInfoModel.getEmail());
        setMobile(userInfoModel.getMob_number());
        setUsername(userInfoModel.getUsername());
        // The two name parts are joined with a space, and a null part appears as the text "null";
        // for example, first name "A" with a null last name gives "A null".
        setFullName(userInfoModel.getFirst_name() + " " + userInfoModel.getLast_name());
        setImageUrl(userInfoModel.getImage_path_absolute());
        setEmailVerified(userInfoModel.is_email_verified());
        setPhoneVerified(userInfoModel.is_phone_verified());
    }

    public UserProfile(AuthModel authModel) {
        // The phone number fills both username and mobile, so getId returns the phone.
        setUsername(authModel.getPhone());
        setEmail(authModel.getEmail());
        setImageUrl(authModel.getAvatar());
        setMobile(authModel.getPhone());
        setUid(authModel.getUid());
        setEmailVerified(authModel.is_email_verified());
        setPhoneVerified(authModel.is_phone_verified());
        // A failure while reading the name parts is printed and ignored, which leaves any names
        // not yet set as null while the other fields stay filled.
        try {
            setFirstName(authModel.getFirst_name());
            setLastName(authModel.getLast_name());
            setFullName(authModel.getFirst_name() + " " + authModel.getLast_name());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (authModel.getSubscription_info() != null) {
            this.hasSubscription = true;
            // When subscription info is present, the offer code replaces the uid set above.
            setUid(authModel.getSubscription_info().getOffer().getOffer_code());
            setSubscriptionActive(authModel.getSubscription_info().is_active());
        } else {
            hasSubscription = false;
        }
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public boolean isSubscriptionActive() {
        return subscriptionActive;
    }

    public void setSubscriptionActive(boolean subscriptionActive) {
        this.subscriptionActive = subscriptionActive;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getTier() {
        return tier;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }

    public boolean hasSubscriptionInfo() {
        return hasSubscription;
    }

    /**
     * The owner key of the user's downloaded songs: the mobile number, which both constructors
     * fill, unlike uid.
     */
    public String getId() {
        return getMobile();
    }

    /**
     * The owner key stored with each downloaded song; the same value as getId.
     */
    public String getPath() {
        return getId();
    }

    /**
     * False for a profile that holds no owner key, such as the placeholder built when nothing is
     * stored.
     */
    public boolean isValid() {
        // Blank means empty after trimming, so a mobile made only of spaces is invalid.
        return getId() != null && !getId().trim().isEmpty();
    }

    public String getDisplayName() {
        // Each check trims first, so a full name made only of spaces falls through to email. Both
        // constructors build the full name by concatenation, so it is never null there: two null
        // parts give "null null", which is not blank and wins. Only when all three are null or
        // blank is the fixed "Unknown user" returned.
        return getFullName() != null && !getFullName().trim().equals("")
                ? getFullName()
                : getEmail() != null && !getEmail().trim().equals("")
                ? getEmail()
                : getUsername() != null && !getUsername().trim().equals("")
                ? getUsername()
                : "Unknown user";
    }
}
