/*
 * Keeps one app-private SharedPreferences file and exposes a String setter and getter for each key
 * constant, plus a static Wi-Fi check. The constructor opens the file and takes a single Editor
 * that every setter reuses. Each setter puts one String under its key and commits at once, so no
 * change is left waiting between calls. Every getter reads its key with an empty-string default,
 * so an entry that was never set reads back as "". All values are Strings, including flags, counts
 * and balances, and callers must convert them as needed. Five static booleans hold flags for the
 * whole process that are never written to the file.
 */
package com.cyvavo.divali.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * Lint flags edit() calls whose Editor is not committed or applied in the same place. Here the
 * Editor is taken in the constructor and committed inside each setter, and this annotation
 * silences that warning.
 */
@SuppressLint("CommitPrefEdits")
public class Preferences {
    /**
     * pref and editor are package-private and are assigned only in the constructor. Both stay
     * bound to the same file for the life of the object.
     */
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;


    // Sharedpref file

    private static final String PREF_NAME = "CaliBurger";
    /**
     * These flags are static, so every Preferences instance and every caller in the process share
     * one copy. They start false, no method here writes them to the file, and they return to false
     * whenever the process starts again.
     */
    public static boolean isRedeem = false;
    public static boolean isFeedback = false;
    public static boolean isUserBlock = false;
    public static boolean isUserTime = false;
    public static boolean isRedirectHistory = false;

    // Shared Preferences
    public static final String Id = "id";
    /**
     * Each constant's value is the literal key stored in the file. If a value is changed, existing
     * installs read "" for that entry, because their data stays under the old key text.
     */
    public static final String FirstName = "firstName";
    public static final String LastName = "lastName";
    public static final String IpAdd = "ipAdd";
    /**
     * MailId and Email hold the same key text. So setEmail, setMailId, getEmail and getMailId all
     * read and write one entry.
     */
    public static final String MailId = "mailId";
    public static final String Email = "mailId";
    public static final String IsLogin = "islogin";
    public static final String TaskMessage = "taskMessage";
    public static final String WhatsAppSharePoint = "whatsAppSharePoint";
    public static final String TodaysTask = "todaysTask";
    public static final String MobileNo = "mobileNo";
    public static final String Wifi_Status = "Wifi_Status";
    public static final String Game_Mode = "game_mode";
    public static final String ImeiAdd = "imeiAdd";
    public static final String AndroidId = "androidId";
    /**
     * DeiceId holds the same key text as IpAdd, so setDevicIde and setIpAdd overwrite each other.
     * DeviceId below is a separate key, "deviceId".
     */
    public static final String DeiceId = "ipAdd";
    public static final String YouTubeLink = "youTubeLink";
    public static final String ClickTime = "clicktime";
    public static final String YouTubeSubscriber = "youTubeSubscriber";
    public static final String InstallDuration = "install_duration";

    public static final String UniqueId = "uniqueId";
    public static final String F_UserName = "F_userName";
    public static final String Token = "token";
    public static final String Token_type = "token_type";
    public static final String DeviceId = "deviceId";
    public static final String Country = "country";
    public static final String PhotoUrl = "photoUrl";
    public static final String IsFromWhwre = "isFromWhwre";
    public static final String TotalBalance = "totalBalance";
    public static final String ReedemBalance = "reedemBalance";
    public static final String NetBalance = "netBalance";
    public static final String UserInvitationCode = "userInvitationCode";
    public static final String UserParentCode = "userParentCode";
    public static final String isInstallCount = "isInstallCount";

    /**
     * These per-task keys are linked to the *Visible and *Limit keys below only by naming. Nothing
     * in this class connects them, so writing one never changes another.
     */
    public static final String Spin = "spin";
    public static final String Video_show = "video_show";
    public static final String Quiz = "quiz";
    public static final String ClickAd = "clickAd";
    public static final String DailyCheckIn = "dailyCheckIn";
    public static final String RatingDone = "ratingDone";
    public static final String FbShare = "fbShare";
    public static final String WhatsAppShare = "whatsAppShare";
    public static final String ParentCodeVerify = "parentCodeVerify";
    public static final String AppInstallVerify = "appInstallVerify";
    public static final String Vcuballary = "vocuballary";

    public static final String AddvertceClickRandomNo = "addvertceClickRandomNo";

    /**
     * The visible and limit keys use snake_case text while their constants are camelCase. The file
     * stores the text, not the constant name; for example, fbSharingVimit stores under
     * "fb_sharing_limit".
     */
    public static final String dailyCheckinVisible = "daily_checkin_visible";
    public static final String dailyCheckinLimit = "daily_checkin_limit";
    public static final String fbSharingVisible = "fb_sharing_visible";
    public static final String fbSharingVimit = "fb_sharing_limit";
    public static final String whatsappShareVisible = "whatsapp_share_visible";
    public static final String whatsappShareLimit = "whatsapp_share_limit";
    public static final String ratingDoneVisible = "rating_done_visible";
    public static final String ratingDoneLimit = "rating_done_limit";
    public static final String friendsRedeemVisible = "friends_redeem_visible";
    public static final String friendsRedeemLimit = "friends_redeem_limit";
    public static final String quizLimit = "quiz_limit";
    public static final String QuizVisible = "quiz_visible";
    public static final String vocuballaryVisible = "vocuballary_visible";
    public static final String vocuballaryLimit = "vocuballary_limit";
    public static final String parentCodeVerifyVisible = "parent_code_verify_visible";
    public static final String parentCodeVerifyLimit = "parent_code_verify_limit";
    public static final String spinVisible = "spin_visible";
    public static final String spinLimit = "spin_limit";
    public static final String videoShowVisible = "video_show_visible";
    public static final String videoShowLimit = "video_show_limit";
    public static final String installApplicationVisible = "install_application_visible";
    public static final String installApplicationlimit = "install_application_limit";
    public static final String youtubeSubscriberVisible = "youtube_subscriber_visible";
    public static final String youtubeSubscriberlimit = "youtube_subscriber_limit";
    public static final String parentPointVisible = "parent_point_visible";
    /**
     * This key text has a capital P in the middle. SharedPreferences keys are case-sensitive, so
     * "parent_point_limit" would be a different, empty entry.
     */
    public static final String parentPointlimit = "parent_Point_limit";

    /**
     * Maintenance, update and ad-unit entries are plain Strings like the rest. The class does no
     * format check, so whatever text a caller stores comes back unchanged.
     */
    public static final String AppMaintainance = "appMaintainance";
    public static final String AppMaintainanceMsg = "appMaintainanceMsg";
    public static final String AppUpdate = "appUpdate";
    public static final String AppUpdateMsg = "appUpdateMsg";
    public static final String AppUpdateLink = "appUpdateLink";
    /**
     * Slots 1 to 5 are independent entries. A getter for a slot that was never set returns "" and
     * does not fall back to another slot.
     */
    public static final String AdMobBanner1 = "adMobBanner1";
    public static final String AdMobBanner2 = "adMobBanner2";
    public static final String AdMobBanner3 = "adMobBanner3";
    public static final String AdMobBanner4 = "adMobBanner4";
    public static final String AdMobBanner5 = "adMobBanner5";
    public static final String AdMobFulScreen1 = "adMobFulScreen1";
    public static final String AdMobFulScreen2 = "adMobFulScreen2";
    public static final String AdMobFulScreen3 = "adMobFulScreen3";
    public static final String AdMobFulScreen4 = "adMobFulScreen4";
    public static final String AdMobFulScreen5 = "adMobFulScreen5";
    public static final String StartAppId = "startAppId";
    public static final String AddMobVideoId1 = "addMobVideoId1";
    public static final String AddMobVideoId2 = "addMobVideoId2";
    public static final String AddMobVideoId3 = "addMobVideoId3";
    public static final String AddMobVideoId4 = "addMobVideoId4";
    public static final String AddMobVideoId5 = "addMobVideoId5";
    public static final String AdmobNative1 = "admobNative1";
    public static final String AdmobNative2 = "admobNative2";
    public static final String AdmobNative3 = "admobNative3";
    public static final String AdmobNative4 = "admobNative4";
    public static final String AdmobNative5 = "admobNative5";

    public static final String ParentCodePointValue = "parentCodePointValue";
    public static final String SpinValue = "spin_value";
    public static final String TodayRedeemTask = "todayRedeemTask";

    public static final String whatsUpSupport = "whatsUpSupport";
    public static final String IsAppUpdate = "IsAppUpdate";

    /**
     * The file is readable only by this app or apps sharing its user ID.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    /**
     * Like every setter here, this puts the value on the shared editor and commits before
     * returning. commit writes synchronously, so the calling thread waits for the file write. Its
     * boolean success result is dropped.
     */
    public void setwhatsUpSupport(String value) {
        editor.putString(whatsUpSupport, value);
        editor.commit();
    }

    /**
     * Returns "" when the key is absent. getString throws ClassCastException if an entry holds a
     * non-String, but every setter in this class stores Strings.
     */
    public String getwhatsUpSupport() {
        return pref.getString(whatsUpSupport, "");
    }

    /**
     * IsAppUpdate ("IsAppUpdate") and AppUpdate ("appUpdate") are different keys. setIsAppUpdate
     * and setAppUpdate therefore store separate values.
     */
    public void setIsAppUpdate(String isAppUpdate) {
        editor.putString(IsAppUpdate, isAppUpdate);
        editor.commit();
    }

    /**
     * Pairs with setIsAppUpdate, not setAppUpdate. Returns "" while nothing has been stored.
     */
    public String getIsIsAppUpdate() {
        return pref.getString(IsAppUpdate, "");
    }

    /**
     * A count must be turned into text before it is stored; for example, String.valueOf(3) stores
     * "3".
     */
    public void setisInstallCount(String value) {
        editor.putString(isInstallCount, value);
        editor.commit();
    }

    /**
     * Integer.parseInt on the "" default throws NumberFormatException. Check for an empty result
     * before parsing when the entry may be unset.
     */
    public String getisInstallCount() {
        return pref.getString(isInstallCount, "");
    }


    public void setYouTubeLink(String youTubeLink) {
        editor.putString(YouTubeLink, youTubeLink);
        editor.commit();
    }

    public String getYouTubeLink() {
        return pref.getString(YouTubeLink, "");
    }


    /**
     * The time is stored as whatever text the caller passes. This class neither formats nor
     * compares it, so writers and readers must agree on the format.
     */
    public void setClickTime(String value) {
        editor.putString(ClickTime, value);
        editor.commit();
    }

    public String getClickTime() {
        return pref.getString(ClickTime, "");
    }


    /**
     * String.valueOf turns the Uri into its string form. A null Uri becomes the four-letter text
     * "null", so getPhotoUrl then returns "null", not "".
     */
    public void setPhotoUrl(Uri photoUrl) {
        editor.putString(PhotoUrl, String.valueOf(photoUrl));
        editor.commit();
    }

    /**
     * Returns text, not a Uri; a caller that needs a Uri must rebuild one, for example with
     * Uri.parse.
     */
    public String getPhotoUrl() {
        return pref.getString(PhotoUrl, "");
    }


    public void setIsFromWhwre(String isFromWhwre) {
        editor.putString(IsFromWhwre, isFromWhwre);
        editor.commit();
    }

    public String getIsFromWhwre() {
        return pref.getString(IsFromWhwre, "");
    }

    /**
     * Login state is a String, not a boolean. Passing null removes the entry, since the platform
     * treats putString with null as a remove, and getIsLogin then returns "".
     */
    public void setIsLogin(String isLogin) {
        editor.putString(IsLogin, isLogin);
        editor.commit();
    }

    /**
     * Returns "" on a fresh install, so a caller comparing with a specific flag text treats an
     * unset entry as not matching.
     */
    public String getIsLogin() {
        return pref.getString(IsLogin, "");
    }

    /**
     * The number is kept as text; reading it back as a number means parsing and handling the ""
     * default.
     */
    public void setaddvertceClickRandomNo(String addvertceClickRandomNo) {
        editor.putString(AddvertceClickRandomNo, addvertceClickRandomNo);
        editor.commit();
    }

    public String getaddvertceClickRandomNo() {
        return pref.getString(AddvertceClickRandomNo, "");
    }


    /**
     * TodaysTask ("todaysTask") is a separate entry from TodayRedeemTask and TaskMessage; setting
     * one leaves the others as they were.
     */
    public void setTodaysTask(String todaysTask) {
        editor.putString(TodaysTask, todaysTask);
        editor.commit();
    }

    public String getTodaysTask() {
        return pref.getString(TodaysTask, "");
    }


    public void setYouTubeSubscriber(String youTubeSubscriber) {
        editor.putString(YouTubeSubscriber, youTubeSubscriber);
        editor.commit();
    }

    public String getYouTubeSubscriber() {
        return pref.getString(YouTubeSubscriber, "");
    }


    public void setUniqueId(String uniqueId) {
        editor.putString(UniqueId, uniqueId);
        editor.commit();
    }

    public String getUniqueId() {
        return pref.getString(UniqueId, "");
    }


    public void setF_UserName(String f_userName) {
        editor.putString(F_UserName, f_userName);
        editor.commit();
    }

    public String getF_UserName() {
        return pref.getString(F_UserName, "");
    }

    /**
     * Example: setIpAdd("a") followed by setDevicIde("b") leaves both getIpAdd() and getDevicIde()
     * returning "b".
     */
    public void setDevicIde(String value) {
        editor.putString(DeiceId, value);
        editor.commit();
    }

    public String getDevicIde() {
        return pref.getString(DeiceId, "");
    }

    /**
     * Example: setEmail("x") followed by getMailId() returns "x", because both go through MailId.
     */
    public void setEmail(String email) {
        editor.putString(MailId, email);
        editor.commit();
    }

    public String getEmail() {
        return pref.getString(MailId, "");
    }


    public void setId(String id) {
        editor.putString(Id, id);
        editor.commit();
    }

    public String getId() {
        return pref.getString(Id, "");
    }

    /**
     * Each name is committed on its own. If the process dies between setFirstName and setLastName,
     * only the first is on disk, because the two writes are not atomic together.
     */
    public void setFirstName(String firstName) {
        editor.putString(FirstName, firstName);
        editor.commit();
    }

    public String getFirstName() {
        return pref.getString(FirstName, "");
    }

    public void setLastName(String lastName) {
        editor.putString(LastName, lastName);
        editor.commit();
    }

    public String getLastName() {
        return pref.getString(LastName, "");
    }

    public void setMailId(String mailId) {
        editor.putString(MailId, mailId);
        editor.commit();
    }

    public String getMailId() {
        return pref.getString(MailId, "");
    }

    public void setIpAdd(String ipAdd) {
        editor.putString(IpAdd, ipAdd);
        editor.commit();
    }

    public String getIpAdd() {
        return pref.getString(IpAdd, "");
    }

    public void setImeiAdd(String imeiAdd) {
        editor.putString(ImeiAdd, imeiAdd);
        editor.commit();
    }

    public String getImeiAdd() {
        return pref.getString(ImeiAdd, "");
    }


    public void setAndroidId(String value) {
        editor.putString(AndroidId, value);
        editor.commit();
    }

    public String getAndroidId() {
        return pref.getString(AndroidId, "");
    }


    public void setMobileNo(String value) {
        editor.putString(MobileNo, value);
        editor.commit();
    }

    public String getMobileNo() {
        return pref.getString(MobileNo, "");
    }


    public void setCountry(String value) {
        editor.putString(Country, value);
        editor.commit();
    }

    public String getCountry() {
        return pref.getString(Country, "");
    }


    /**
     * UserInvitationCode and UserParentCode are separate keys; writing one never changes the
     * other.
     */
    public void setUserInvitationCode(String value) {
        editor.putString(UserInvitationCode, value);
        editor.commit();
    }

    public String getUserInvitationCode() {
        return pref.getString(UserInvitationCode, "");
    }

    public void setUserParentCode(String value) {
        editor.putString(UserParentCode, value);
        editor.commit();
    }

    public String getUserParentCode() {
        return pref.getString(UserParentCode, "");
    }

    public void setGame_Mode(String value) {
        editor.putString(Game_Mode, value);
        editor.commit();
    }

    public String getGame_Mode() {
        return pref.getString(Game_Mode, "");
    }

    /**
     * Stores whatever text is given and does not call getWiFiStatusPhone. The stored status is the
     * last value a caller wrote, not the live network state.
     */
    public void setWifi_Status(String value) {
        editor.putString(Wifi_Status, value);
        editor.commit();
    }

    public String getWifi_Status() {
        return pref.getString(Wifi_Status, "");
    }

    public void setTaskMessage(String value) {
        editor.putString(TaskMessage, value);
        editor.commit();
    }

    public String getTaskMessage() {
        return pref.getString(TaskMessage, "");
    }


    /**
     * Visibility is stored as text and not interpreted here, so "true", "1" or any other form
     * reads back exactly as written.
     */
    public void setdailyCheckinVisible(String value) {
        editor.putString(dailyCheckinVisible, value);
        editor.commit();
    }

    public String getdailyCheckinVisible() {
        return pref.getString(dailyCheckinVisible, "");
    }


    public void setdailyCheckinLimit(String value) {
        editor.putString(dailyCheckinLimit, value);
        editor.commit();
    }

    public String getdailyCheckinLimit() {
        return pref.getString(dailyCheckinLimit, "");
    }


    public void setfbSharingVisible(String value) {
        editor.putString(fbSharingVisible, value);
        editor.commit();
    }

    public String getfbSharingVisible() {
        return pref.getString(fbSharingVisible, "");
    }


    /**
     * The fbSharingVimit constant holds the key text "fb_sharing_limit", and this setter and its
     * getter both use it.
     */
    public void setfbSharingVimit(String value) {
        editor.putString(fbSharingVimit, value);
        editor.commit();
    }

    public String getfbSharingVimit() {
        return pref.getString(fbSharingVimit, "");
    }


    public void setwhatsappShareVisible(String value) {
        editor.putString(whatsappShareVisible, value);
        editor.commit();
    }

    public String getwhatsappShareVisible() {
        return pref.getString(whatsappShareVisible, "");
    }


    public void setwhatsappShareLimit(String value) {
        editor.putString(whatsappShareLimit, value);
        editor.commit();
    }

    public String getwhatsappShareLimit() {
        return pref.getString(whatsappShareLimit, "");
    }


    public void setratingDoneVisible(String value) {
        editor.putString(ratingDoneVisible, value);
        editor.commit();
    }

    public String getratingDoneVisible() {
        return pref.getString(ratingDoneVisible, "");
    }


    public void setratingDoneLimit(String value) {
        editor.putString(ratingDoneLimit, value);
        editor.commit();
    }

    public String getratingDoneLimit() {
        return pref.getString(ratingDoneLimit, "");
    }


    public void setfriendsRedeemVisible(String value) {
        editor.putString(friendsRedeemVisible, value);
        editor.commit();
    }

    public String getfriendsRedeemVisible() {
        return pref.getString(friendsRedeemVisible, "");
    }


    public void setfriendsRedeemLimit(String value) {
        editor.putString(friendsRedeemLimit, value);
        editor.commit();
    }

    public String getfriendsRedeemLimit() {
        return pref.getString(friendsRedeemLimit, "");
    }


    /**
     * QuizVisible ("quiz_visible") and quizLimit ("quiz_limit") are distinct from the "quiz" entry
     * written by setQuiz.
     */
    public void setQuizVisible(String value) {
        editor.putString(QuizVisible, value);
        editor.commit();
    }

    public String getQuizVisible() {
        return pref.getString(QuizVisible, "");
    }


    public void setquizLimit(String value) {
        editor.putString(quizLimit, value);
        editor.commit();
    }

    public String getquizLimit() {
        return pref.getString(quizLimit, "");
    }


    public void setvocuballaryVisible(String value) {
        editor.putString(vocuballaryVisible, value);
        editor.commit();
    }

    public String getvocuballaryVisible() {
        return pref.getString(vocuballaryVisible, "");
    }

    public void setvocuballaryLimit(String value) {
        editor.putString(vocuballaryLimit, value);
        editor.commit();
    }

    public String getvocuballaryLimit() {
        return pref.getString(vocuballaryLimit, "");
    }


    public void setparentCodeVerifyVisible(String value) {
        editor.putString(parentCodeVerifyVisible, value);
        editor.commit();
    }

    public String getparentCodeVerifyVisible() {
        return pref.getString(parentCodeVerifyVisible, "");
    }


    /**
     * The setter name ends in Limits while the getter is getparentCodeVerifyLimit. Both use the
     * parentCodeVerifyLimit key, so they form one pair.
     */
    public void setparentCodeVerifyLimits(String value) {
        editor.putString(parentCodeVerifyLimit, value);
        editor.commit();
    }

    public String getparentCodeVerifyLimit() {
        return pref.getString(parentCodeVerifyLimit, "");
    }


    public void setspinVisible(String value) {
        editor.putString(spinVisible, value);
        editor.commit();
    }

    public String getspinVisible() {
        return pref.getString(spinVisible, "");
    }


    public void setspinLimit(String value) {
        editor.putString(spinLimit, value);
        editor.commit();
    }

    public String getspinLimit() {
        return pref.getString(spinLimit, "");
    }


    public void setvideoShowVisible(String value) {
        editor.putString(videoShowVisible, value);
        editor.commit();
    }

    public String getvideoShowVisible() {
        return pref.getString(videoShowVisible, "");
    }


    public void setvideoShowLimit(String value) {
        editor.putString(videoShowLimit, value);
        editor.commit();
    }

    public String getvideoShowLimit() {
        return pref.getString(videoShowLimit, "");
    }


    public void setinstallApplicationVisible(String value) {
        editor.putString(installApplicationVisible, value);
        editor.commit();
    }

    public String getinstallApplicationVisible() {
        return pref.getString(installApplicationVisible, "");
    }


    public void setinstallApplicationlimit(String value) {
        editor.putString(installApplicationlimit, value);
        editor.commit();
    }

    public String getinstallApplicationlimit() {
        return pref.getString(installApplicationlimit, "");
    }


    public void setyoutubeSubscriberVisible(String value) {
        editor.putString(youtubeSubscriberVisible, value);
        editor.commit();
    }

    public String getyoutubeSubscriberVisible() {
        return pref.getString(youtubeSubscriberVisible, "");
    }


    public void setyoutubeSubscriberlimit(String value) {
        editor.putString(youtubeSubscriberlimit, value);
        editor.commit();
    }

    public String getyoutubeSubscriberlimit() {
        return pref.getString(youtubeSubscriberlimit, "");
    }


    public void setparentPointVisible(String value) {
        editor.putString(parentPointVisible, value);
        editor.commit();
    }

    public String getparentPointVisible() {
        return pref.getString(parentPointVisible, "");
    }


    public void setparentPointlimit(String value) {
        editor.putString(parentPointlimit, value);
        editor.commit();
    }

    public String getparentPointlimit() {
        return pref.getString(parentPointlimit, "");
    }


    /**
     * The maintenance state and its message are separate entries written in two commits. Another
     * thread reading between them can see the new state with the old message.
     */
    public void setAppMaintainance(String value) {
        editor.putString(AppMaintainance, value);
        editor.commit();
    }

    public String getAppMaintainance() {
        return pref.getString(AppMaintainance, "");
    }


    public void setAppMaintainanceMsg(String value) {
        editor.putString(AppMaintainanceMsg, value);
        editor.commit();
    }

    public String getAppMaintainanceMsg() {
        return pref.getString(AppMaintainanceMsg, "");
    }


    public void setAppUpdate(String value) {
        editor.putString(AppUpdate, value);
        editor.commit();
    }

    public String getAppUpdate() {
        return pref.getString(AppUpdate, "");
    }


    public void setAppUpdateMsg(String value) {
        editor.putString(AppUpdateMsg, value);
        editor.commit();
    }

    public String getAppUpdateMsg() {
        return pref.getString(AppUpdateMsg, "");
    }


    /**
     * The link is kept as plain text. No parsing happens here, so a malformed value is stored and
     * returned unchanged.
     */
    public void setAppUpdateLink(String value) {
        editor.putString(AppUpdateLink, value);
        editor.commit();
    }

    public String getAppUpdateLink() {
        return pref.getString(AppUpdateLink, "");
    }


    /**
     * Each banner slot has its own setter, so filling all five takes five separate commits, each a
     * synchronous disk write.
     */
    public void setAdMobBanner1(String value) {
        editor.putString(AdMobBanner1, value);
        editor.commit();
    }

    public String getAdMobBanner1() {
        return pref.getString(AdMobBanner1, "");
    }


    public void setAdMobBanner2(String value) {
        editor.putString(AdMobBanner2, value);
        editor.commit();
    }

    public String getAdMobBanner2() {
        return pref.getString(AdMobBanner2, "");
    }

    public void setAdMobBanner3(String value) {
        editor.putString(AdMobBanner3, value);
        editor.commit();
    }

    public String getAdMobBanner3() {
        return pref.getString(AdMobBanner3, "");
    }


    public void setAdMobBanner4(String value) {
        editor.putString(AdMobBanner4, value);
        editor.commit();
    }

    public String getAdMobBanner4() {
        return pref.getString(AdMobBanner4, "");
    }


    public void setAdMobBanner5(String value) {
        editor.putString(AdMobBanner5, value);
        editor.commit();
    }

    public String getAdMobBanner5() {
        return pref.getString(AdMobBanner5, "");
    }


    public void setAdMobFulScreen1(String value) {
        editor.putString(AdMobFulScreen1, value);
        editor.commit();
    }

    public String getAdMobFulScreen1() {
        return pref.getString(AdMobFulScreen1, "");
    }


    public void setAdMobFulScreen2(String value) {
        editor.putString(AdMobFulScreen2, value);
        editor.commit();
    }

    public String getAdMobFulScreen2() {
        return pref.getString(AdMobFulScreen2, "");
    }


    public void setAdMobFulScreen3(String value) {
        editor.putString(AdMobFulScreen3, value);
        editor.commit();
    }

    public String getAdMobFulScreen3() {
        return pref.getString(AdMobFulScreen3, "");
    }


    public void setAdMobFulScreen4(String value) {
        editor.putString(AdMobFulScreen4, value);
        editor.commit();
    }

    public String getAdMobFulScreen4() {
        return pref.getString(AdMobFulScreen4, "");
    }


    public void setAdMobFulScreen5(String value) {
        editor.putString(AdMobFulScreen5, value);
        editor.commit();
    }

    public String getAdMobFulScreen5() {
        return pref.getString(AdMobFulScreen5, "");
    }


    public void setStartAppId(String value) {
        editor.putString(StartAppId, value);
        editor.commit();
    }

    public String getStartAppId() {
        return pref.getString(StartAppId, "");
    }


    /**
     * Video slot keys use the AddMob prefix, while banner and full-screen keys use AdMob. Callers
     * must pick the accessor family for the slot type they need.
     */
    public void setAddMobVideoId1(String value) {
        editor.putString(AddMobVideoId1, value);
        editor.commit();
    }

    public String getAddMobVideoId1() {
        return pref.getString(AddMobVideoId1, "");
    }


    public void setAddMobVideoId2(String value) {
        editor.putString(AddMobVideoId2, value);
        editor.commit();
    }

    public String getAddMobVideoId2() {
        return pref.getString(AddMobVideoId2, "");
    }


    public void setAddMobVideoId3(String value) {
        editor.putString(AddMobVideoId3, value);
        editor.commit();
    }

    public String getAddMobVideoId3() {
        return pref.getString(AddMobVideoId3, "");
    }


    public void setAddMobVideoId4(String value) {
        editor.putString(AddMobVideoId4, value);
        editor.commit();
    }

    public String getAddMobVideoId4() {
        return pref.getString(AddMobVideoId4, "");
    }


    public void setAddMobVideoId5(String value) {
        editor.putString(AddMobVideoId5, value);
        editor.commit();
    }

    public String getAddMobVideoId5() {
        return pref.getString(AddMobVideoId5, "");
    }


    /**
     * Native slots follow the same one-key-per-slot pattern, numbered 1 to 5. An unset slot reads
     * as "".
     */
    public void setAdmobNative1(String value) {
        editor.putString(AdmobNative1, value);
        editor.commit();
    }

    public String getAdmobNative1() {
        return pref.getString(AdmobNative1, "");
    }


    public void setAdmobNative2(String value) {
        editor.putString(AdmobNative2, value);
        editor.commit();
    }

    public String getAdmobNative2() {
        return pref.getString(AdmobNative2, "");
    }

    public void setAdmobNative3(String value) {
        editor.putString(AdmobNative3, value);
        editor.commit();
    }

    public String getAdmobNative3() {
        return pref.getString(AdmobNative3, "");
    }


    public void setAdmobNative4(String value) {
        editor.putString(AdmobNative4, value);
        editor.commit();
    }

    public String getAdmobNative4() {
        return pref.getString(AdmobNative4, "");
    }

    public void setAdmobNative5(String value) {
        editor.putString(AdmobNative5, value);
        editor.commit();
    }

    public String getAdmobNative5() {
        return pref.getString(AdmobNative5, "");
    }


    /**
     * The point value is text; parse it before using it in arithmetic, and treat "" as unset.
     */
    public void setParentCodePointValue(String value) {
        editor.putString(ParentCodePointValue, value);
        editor.commit();
    }

    public String getParentCodePointValue() {
        return pref.getString(ParentCodePointValue, "");
    }


    /**
     * SpinValue ("spin_value") is separate from Spin ("spin") and spinLimit, so setting it changes
     * neither.
     */
    public void setSpinValue(String value) {
        editor.putString(SpinValue, value);
        editor.commit();
    }

    public String getSpinValue() {
        return pref.getString(SpinValue, "");
    }


    /**
     * The duration is stored as text with no unit attached; its unit is whatever the caller chose
     * when writing it.
     */
    public void setInstallDuration(String value) {
        editor.putString(InstallDuration, value);
        editor.commit();
    }

    public String getInstallDuration() {
        return pref.getString(InstallDuration, "");
    }


    public void setTodayRedeemTask(String value) {
        editor.putString(TodayRedeemTask, value);
        editor.commit();
    }

    public String getTodayRedeemTask() {
        return pref.getString(TodayRedeemTask, "");
    }


    /**
     * WhatsAppSharePoint ("whatsAppSharePoint") is separate from WhatsAppShare ("whatsAppShare")
     * and from the whatsapp_share_* visible and limit keys.
     */
    public void setWhatsAppSharePoint(String value) {
        editor.putString(WhatsAppSharePoint, value);
        editor.commit();
    }

    public String getWhatsAppSharePoint() {
        return pref.getString(WhatsAppSharePoint, "");
    }


    /**
     * NetBalance, TotalBalance and ReedemBalance are set independently, and this class keeps no
     * relation among them. A caller that needs them to agree must write all three.
     */
    public void setNetBalance(String value) {
        editor.putString(NetBalance, value);
        editor.commit();
    }

    public String getNetBalance() {
        return pref.getString(NetBalance, "");
    }


    public void setTotalBalance(String value) {
        editor.putString(TotalBalance, value);
        editor.commit();
    }

    public String getTotalBalance() {
        return pref.getString(TotalBalance, "");
    }

    public void setReedemBalance(String value) {
        editor.putString(ReedemBalance, value);
        editor.commit();
    }

    public String getReedemBalance() {
        return pref.getString(ReedemBalance, "");
    }


    /**
     * The token is stored as text in the app-private file opened by the constructor, like every
     * other entry. It reads back as "" until it is first set.
     */
    public void setToken(String value) {
        editor.putString(Token, value);
        editor.commit();
    }

    public String getToken() {
        return pref.getString(Token, "");
    }


    /**
     * Spin ("spin") differs from SpinValue ("spin_value") and spinLimit ("spin_limit"); this
     * setter touches only the first.
     */
    public void setSpin(String value) {
        editor.putString(Spin, value);
        editor.commit();
    }

    public String getSpin() {
        return pref.getString(Spin, "");
    }


    public void setVideoShow(String value) {
        editor.putString(Video_show, value);
        editor.commit();
    }

    public String getVideoShow() {
        return pref.getString(Video_show, "");
    }


    public void setQuiz(String value) {
        editor.putString(Quiz, value);
        editor.commit();
    }

    public String getQuiz() {
        return pref.getString(Quiz, "");
    }


    /**
     * Uses the Vcuballary constant, whose key text is "vocuballary". The matching visible and
     * limit keys add suffixes to that same spelling.
     */
    public void setvocuballary(String value) {
        editor.putString(Vcuballary, value);
        editor.commit();
    }

    public String getvocuballary() {
        return pref.getString(Vcuballary, "");
    }


    public void setClickAd(String value) {
        editor.putString(ClickAd, value);
        editor.commit();
    }

    public String getClickAd() {
        return pref.getString(ClickAd, "");
    }


    public void setDailyCheckIn(String value) {
        editor.putString(DailyCheckIn, value);
        editor.commit();
    }

    public String getDailyCheckIn() {
        return pref.getString(DailyCheckIn, "");
    }

    public void setRatingDone(String value) {
        editor.putString(RatingDone, value);
        editor.commit();
    }

    public String getRatingDone() {
        return pref.getString(RatingDone, "");
    }


    public void setFbShare(String value) {
        editor.putString(FbShare, value);
        editor.commit();
    }

    public String getFbShare() {
        return pref.getString(FbShare, "");
    }


    public void setWhatsAppShare(String value) {
        editor.putString(WhatsAppShare, value);
        editor.commit();
    }

    public String getWhatsAppShare() {
        return pref.getString(WhatsAppShare, "");
    }


    /**
     * ParentCodeVerify ("parentCodeVerify") is its own entry. It is separate from
     * parentCodeVerifyVisible, parentCodeVerifyLimit and ParentCodePointValue.
     */
    public void setParentCodeVerify(String value) {
        editor.putString(ParentCodeVerify, value);
        editor.commit();
    }

    public String getParentCodeVerify() {
        return pref.getString(ParentCodeVerify, "");
    }


    /**
     * AppInstallVerify ("appInstallVerify") is separate from the install_application_* keys and
     * from isInstallCount.
     */
    public void setAppInstallVerify(String value) {
        editor.putString(AppInstallVerify, value);
        editor.commit();
    }

    public String getAppInstallVerify() {
        return pref.getString(AppInstallVerify, "");
    }


    /**
     * getSharedPreferences opens or creates the named file in private mode. Within one process the
     * platform returns the same SharedPreferences object for a given name, so separate Preferences
     * instances see each other's committed writes. PRIVATE_MODE is an instance field, but field
     * initialisers run before this body, so it already holds MODE_PRIVATE.
     */
    public Preferences(Context contx) {
        pref = contx.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One Editor serves every setter of this instance. Because each setter commits right after
        // its put, nothing is left pending on it between calls.
        editor = pref.edit();
    }

    /**
     * Static, so it needs no Preferences instance and reads or writes no stored entry. It asks the
     * connectivity service for the Wi-Fi NetworkInfo and returns "1" only when that info exists
     * and reports connected. Reading network state this way needs the ACCESS_NETWORK_STATE
     * permission.
     */
    public static String getWiFiStatusPhone(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // The null check runs first so isConnected is never called when the device reports no
        // Wi-Fi network info.
        if (mWifi != null && mWifi.isConnected()) {
            return "1";
        }
        // Reached both when there is no Wi-Fi info and when Wi-Fi exists but is not connected;
        // both give "0".
        return "0";
    }

}
