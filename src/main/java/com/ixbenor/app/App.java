package com.ixbenor.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.Toast;

import com.ixbenor.tables.SchemaModel;

import io.objectbox.BoxStore;

import me.smartflow.R;

/**
 * Application class that owns the process-wide BoxStore.
 */
public class App extends MultiDexApplication {
    private static BoxStore boxStore;

    public static BoxStore getBoxStore() {
        return boxStore;
    }

    /**
     * On failure this logs the cause, shows a toast and returns null; onCreate stores that result,
     * so getBoxStore() then returns null.
     */
    public static BoxStore initBoxStore(final Context context) {
        try {
            boxStore = SchemaModel.createModel().androidContext(context).build();
        } catch (Exception e) {
            Log.e("App", "Failed to instantiate DB", e);
            Toast.makeText(context, "Failed to instantiate DB", Toast.LENGTH_SHORT).show();
            return null;
        }

        return boxStore;
    }

    private void createNotificationChannel() {
        // Notification channels only exist on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            String description = getString(R.string.channel_description);
            String name = getString(R.string.channel_name);

            // Channel id "CHANNEL_FIREBASE": notifications sent with this id use this channel.
            // Creating it again on later starts keeps the existing channel.
            NotificationChannel channel = new NotificationChannel("CHANNEL_FIREBASE", name, importance);
            channel.setDescription(description);

            // Register the channel with the system
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The database is opened at process start, before any activity is created, and before the
        // channel is registered.
        boxStore = initBoxStore(this);
        createNotificationChannel();
    }
}
