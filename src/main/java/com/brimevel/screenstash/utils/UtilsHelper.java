/*
 * Small app-wide helpers: layout direction and date text from the default locale, opening the
 * app's store page, HTML parsing across API levels, text sharing, and toasts that tolerate a null
 * context.
 */
package com.brimevel.screenstash.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.brimevel.screenstash.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

import timber.log.Timber;

public class UtilsHelper {
    private static final String TAG = "UtilsHelper";
    public static boolean isRTL() {
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL;
    }

    public static String dateToString(long milliseconds) {
        // Uses the default-locale date format with no time part, so the same millisecond value
        // reads differently per device locale.
        return SimpleDateFormat.getDateInstance().format(milliseconds);
    }

    public static void openAppInStore(Context context) {
        // The store link comes from a string resource with the package name substituted in; if no
        // app can handle it, the failure is only logged.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.app_market_url, context.getPackageName())));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Timber.tag(TAG).e("Error starting play market:%s", e.getMessage());
        }
    }

    public static Spanned fromHtml(String source) {
        // On API 24 and later, legacy mode keeps the same block spacing as the older one-argument
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

    public static void shareText(Context context, String text) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        i.putExtra(Intent.EXTRA_TEXT, text);
        // The intent is wrapped in a chooser titled with the app name, so the user picks the
        // target each time.
        context.startActivity(Intent.createChooser(i, context.getString(R.string.app_name)));
    }

    public static void showToastSafe(Context context, int res) {
        if (context == null)
            return;
        Toast.makeText(context, res, Toast.LENGTH_LONG).show();
    }
}
