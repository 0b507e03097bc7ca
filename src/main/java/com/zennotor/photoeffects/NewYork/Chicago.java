/*
 * Shows the files in the private "My Work" folder as images in a vertical scrolling list. folder()
 * is also called by Houston to decide where picked photos are saved, so both classes use the same
 * location.
 */
package com.zennotor.photoeffects.NewYork;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;

/** My Work: the photos kept in its folder. */
public class Chicago extends Activity {

    static File folder(Context context) {
        File folder = new File(context.getFilesDir(), "My Work");
        // mkdirs returns false when the folder already exists; that result is ignored, so repeated
        // calls are harmless.
        folder.mkdirs();
        return folder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        File[] photos = folder(this).listFiles();
        for (File photo : photos) {
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            // Each file is decoded at full size; a file that cannot be decoded gives null and
            // leaves an empty ImageView.
            image.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
            list.addView(image);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
