/*
 * Gson model holding first and last name strings and a daily-subscriber flag, which is false when
 * absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserProfile2 implements Serializable {
    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("is_daily_subscriber")
    public boolean isDailySubscriber;
}
