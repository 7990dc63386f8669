/*
 * Gets the launched activity from Play.launch, then works on its window's decor view, the root of
 * everything on screen. That view is laid out by hand at the display size if it has no size yet.
 * It is then drawn into a bitmap and saved as a PNG, and its tree is walked for texts. The screen
 * qualifiers fix the size: 411dp at xxhdpi is 1233 pixels wide.
 */
package com.velvilio.tabumania_taboo_game;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as Android would, under Robolectric: the launcher activity of the manifest,
 * through MyApplication. Prints the texts on the screen and writes target/start-screen.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity screen = Play.launch();
        View root = screen.getWindow().getDecorView();
        // A width of 0 means no layout pass has run yet, and Bitmap.createBitmap throws for a zero
        // width or height, so the view is measured and laid out at the exact display size first.
        if (root.getWidth() == 0) {
            int width = screen.getResources().getDisplayMetrics().widthPixels;
            int height = screen.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect on it; try-with-resources
            // closes the file even if compress fails.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("Started " + screen.getClass().getName() + " (" + screen.getTitle() + ")");
        printTexts(root);
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, in child order. An invisible or gone view is skipped with all of
     * its children. Buttons and edit fields extend TextView, so their texts are printed as well.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView)
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
