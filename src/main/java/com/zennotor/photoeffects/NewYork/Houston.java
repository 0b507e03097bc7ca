/*
 * Launcher activity: it adds the home menu fragment, starts SettingService to fetch promo lists,
 * and stores itself in a static field that pickFromGallery and Memphisian rely on. A picked image
 * comes back through onActivityResult. It is copied byte for byte into the My Work folder under a
 * millisecond-timestamp name, and then My Work is opened.
 */
package com.zennotor.photoeffects.NewYork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zennotor.photoeffects.R;
import com.zennotor.photoeffects.Washington.Seattle;
import com.zennotor.photoeffects.exit.services.SettingService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Launcher: hosts the home menu and keeps a picked photo in My Work. */
public class Houston extends AppCompatActivity {
    private static final int PICK_IMAGE = 1;
    public static Activity activity;
    public static int Cat, counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // pickFromGallery and Memphisian read this field, so it must be set before either runs.
        activity = this;
        // On recreation the fragment manager restores the menu itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.MainContainer, new Seattle())
                    .commit();
        }
        startService(new Intent(this, SettingService.class));
    }

    public static void pickFromGallery() {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"),
                PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and results without data return before any file is
        // created.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) return;
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(new File(Chicago.folder(this),
                     System.currentTimeMillis() + ".jpg"))) {
            byte[] buffer = new byte[8192];
            // read blocks until at least one byte arrives or returns -1 at end of stream, so the
            // loop ends only when the source is exhausted.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy skips opening My Work; a partly written file can remain in the folder.
            return;
        }
        startActivity(new Intent(this, Chicago.class));
    }
}
