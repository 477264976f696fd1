/*
 * Checks a reader's subscription against a login web service and manages the dialogs shown while
 * updates download. getSubscription builds a query from stored registration data, the device
 * identifier and config values, sends it through RegistrationConnection, and maps the JSON reply
 * to one of four negative status codes. When checks are skipped or an exception occurs, it returns
 * SUBSCRIPTION_OK. createGUI builds the alert and progress dialogs on the UI handler and blocks
 * the caller until they exist, and the one shared instance comes from getInstance. saveState
 * records the current time in preferences, but only for status -2.
 */
package com.ralnotor.reader.cds;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ralnotor.reader.Defines;
import com.ralnotor.reader.Reader;
import com.ralnotor.reader.mediators.AccountMediator;
import com.ralnotor.reader.ui.components.Manager;
import com.ralnotor.reader.ui.components.views.registration.RegistrationConnection;
import com.ralnotor.reader.ui.components.views.registration.RegistrationInfo;
import com.ralnotor.reader.ui.components.views.registration.RegistrationView;
import com.ralnotor.reader.utils.Config;
import com.ralnotor.reader.utils.RALNOTORLogger;
import com.ralnotor.reader.utils.Utils;
import com.ralnotor.reader.views.AlertFactory;

import java.net.URLEncoder;
import java.util.Date;
import java.util.concurrent.Semaphore;

import org.json.JSONObject;

public class CDSUtil {

    private static final String TAG = "CDSUtil";
    /**
     * Status codes returned by getSubscription; only expired and bad password are visible to the
     * rest of the package.
     */
    static final int SUBSCRIPTION_EXPIRED = -101;
    static final int SUBSCRIPTION_BAD_PASSWORD = -102;
    private static final int SUBSCRIPTION_OK = -100;
    private static final int SUBSCRIPTION_NO_INTERNET = -103;
    /**
     * Both dialogs are assigned by createGUI on the handler thread and stay null until it has run,
     * so the getters and resetProgressDialog depend on that call coming first.
     */
    private ForcedProgressDialog progressDialog;
    private AlertDialog alertDialog;

    private CDSUtil() {
    }

    /**
     * Only status -2 is stored, as the current epoch milliseconds under "date" in the
     * "last_update_status" preferences; any other status is ignored after logging, and commit
     * writes synchronously.
     */
    static void saveState(int status) {
        RALNOTORLogger.d(TAG, "Saving status");
        if (status == -2) {
            SharedPreferences settings = Manager.getInstance().getApplicationContext().getSharedPreferences("last_update_status", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            long date = new Date().getTime();
            editor.putLong("date", date);
            editor.commit();
            RALNOTORLogger.d(TAG, "Status saved");
        }
    }

    /**
     * The caller blocks on a zero-permit semaphore until the posted runnable releases it, so both
     * dialogs exist once this returns. The alert's Ok button and the progress dialog's Cancel
     * button share the given listener.
     */
    void createGUI(final DialogInterface.OnClickListener listener) throws InterruptedException {
        final Semaphore sm = new Semaphore(0);
        Handler handler = Manager.getInstance().getContext().handler;
        handler.post(new Runnable() {
            public void run() {
                AlertDialog.Builder builder = AlertFactory.getFactory(Manager.getInstance().getContext());
                builder.setPositiveButton("Ok", listener);
                alertDialog = builder.create();
                alertDialog.setCancelable(false);
                progressDialog = new ForcedProgressDialog(Manager.getInstance().getContext());
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMessage("Downloading updates...");
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, Config.getString(Defines.LANG, "label.cancel"), listener);
                progressDialog.setCancelable(false);

                // When the activity is finishing, the dialogs are still built and the semaphore is
                // still released; only show is skipped, so the waiting caller is never left
                // blocked.
                if (!Manager.getInstance().getContext().isFinishing()) {
                    progressDialog.show();
                }
                sm.release();
            }
        });
        sm.acquire();
    }

    static CDSUtil getInstance() {
        return CDSUtilHolder.util; // Lazy holder initialization.
    }

    public ForcedProgressDialog getProgressDialog() {
        return progressDialog;
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    /**
     * progressDialog is null until createGUI has run.
     */
    void resetProgressDialog() {
        progressDialog.setProgress(0);
    }

    /**
     * The check is skipped, returning OK, when registration is in error or required, when
     * Reader.isUpdated is false, or when the product type is "Free".
     */
    static int getSubscription() {
        if (RegistrationView.isRegistrationError() || RegistrationView.isRegistrationRequired()) {
            return SUBSCRIPTION_OK;
        }

        if (!Reader.isUpdated()) {
            return SUBSCRIPTION_OK;
        }

        String productType = Config.getString("reader", "type");

        if (productType.equals("Free")) {
            return SUBSCRIPTION_OK;
        }

        try {
            Context context = Manager.getInstance().getContext();
            RegistrationInfo info = new RegistrationInfo();
            info.load();
            int platformId = 14;
            // With no stored email or password, a "Paid" product with "Store" distribution counts
            // as OK and every other case as a bad password, and no request is sent.
            if (info.password == null || info.email == null) {
                if (productType.equals("Paid") && Config.getString("reader", "distribution").equals("Store")) {
                    return SUBSCRIPTION_OK;
                }
                return SUBSCRIPTION_BAD_PASSWORD;
            }
            String formatString = Config.getString("reader", "account.login_ws");

            formatString += "?platform_id=" + URLEncoder.encode(Integer.toString(platformId), "UTF-8");
            formatString += "&email=" + URLEncoder.encode(info.email, "UTF-8");
            formatString += "&password=" + URLEncoder.encode(info.password, "UTF-8");
            formatString += "&product_type=" + URLEncoder.encode(Config.getString("reader", "type"), "UTF-8");
            formatString += "&product_distribution=" + URLEncoder.encode(Config.getString("reader", "distribution"), "UTF-8");
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_uid = telManager.getDeviceId();
            // When the telephony device id is null, the Secure ANDROID_ID is used instead.
            if (device_uid == null) {
                device_uid = Settings.Secure.getString(Manager.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            int product_id = Config.getInt("reader", "product_id");


            formatString += "&device_identifier=" + URLEncoder.encode(device_uid, "UTF-8");
            formatString += "&product_id=" + URLEncoder.encode(Integer.toString(product_id), "UTF-8");

            RegistrationConnection connection = new RegistrationConnection();
            if (!Utils.isInternetAvailable()) {
                return SUBSCRIPTION_NO_INTERNET;
            }
            StringBuilder date = new StringBuilder();
            JSONObject response = connection.get(formatString, date);
            // A reply without "error" means OK for "Paid" products. For other types, only
            // response.is_expired being true gives EXPIRED; otherwise control reaches the 400
            // check and ends at OK.
            if (response != null && !response.has("error")) {
                if (productType.equals("Paid")) {
                    return SUBSCRIPTION_OK;
                } else if (response.has("response")) {
                    JSONObject resp = response.getJSONObject("response");
                    if (resp.optBoolean("is_expired")) {
                        return SUBSCRIPTION_EXPIRED;
                    }
                }
            }
            // An HTTP 400 whose error code is "AuthenticationError" clears the registration data,
            // jumps to the default link and opens registration on the UI thread, then returns bad
            // password. Any other error falls through to OK.
            if (connection.getResponseCode() == 400) {
                if (response != null && response.has("error")) {
                    JSONObject error = response.getJSONObject("error");
                    String code = error.getString("code");
                    if (code != null && code.equals("AuthenticationError")) {
                        Manager.getInstance().getContext().handler.post(new Runnable() {

                            public void run() {
                                AccountMediator.clearRegistrationData();
                                Manager.getInstance().jump(Config.getDefaultLink());
                                Manager.getInstance().getContext().registration(true, 4);
                            }
                        });
                        return SUBSCRIPTION_BAD_PASSWORD;
                    }
                }
            }
            return SUBSCRIPTION_OK;

        } catch (Exception e) {
            RALNOTORLogger.e("CDS", "", e);
        }
        return SUBSCRIPTION_OK;
    }

    /**
     * The dialog is posted to the UI handler and this returns at once; the OK button has no
     * message, so pressing it only closes the dialog.
     */
    void showBadSubscriptionDialog() {

        Handler handler = Manager.getInstance().getContext().handler;
        handler.post(new Runnable() {
            public void run() {
                AlertDialog dialog = AlertFactory.getFactory(Manager.getInstance().getContext()).create();
                dialog.setMessage(Config.getString(Defines.LANG, "text.update_available_subscription_expired"));
                dialog.setButton("OK", (Message) null);
                dialog.show();
            }
        });
    }

    /**
     * The JVM creates the single instance when this class is first initialized, on the first
     * getInstance call, and it serializes class initialization.
     */
    private static class CDSUtilHolder {

        public static final CDSUtil util = new CDSUtil();
    }

    /**
     * Because dismiss does nothing, calls to it leave the dialog visible, including the automatic
     * dismiss after a button press; only cancel or forceDismiss close it.
     */
    static class ForcedProgressDialog extends ProgressDialog {

        private ForcedProgressDialog(Context context) {
            super(context);
        }

        @Override
        public void cancel() {
            super.cancel();
            // Dialog.cancel ends by calling dismiss, which is a no-op here, so forceDismiss is
            // what actually closes the dialog.
            forceDismiss();
        }

        @Override
        public void dismiss() {
        }

        void forceDismiss() {
            super.dismiss();
        }
    }
}
