/*
 * Checks the custom views on their own. List rows open the screen named by their destination
 * attribute, and icon controls map their icon to a tool or theme. A theme tap broadcasts once, and
 * the saved theme decides whether a new service shows the button. The shaped views are drawn into
 * bitmaps whose pixels are read back.
 */
package com.jason.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jason.shortcut.activity.AboutActivity;
import com.jason.shortcut.model.ButtonTheme;
import com.jason.shortcut.model.ToolType;
import com.jason.shortcut.util.SharedPrefs;
import com.jason.shortcut.view.ListRowView;
import com.jason.shortcut.view.RoundImageView;
import com.jason.shortcut.view.RoundRelativeLayout;
import com.jason.shortcut.view.SixAnglesView;
import com.jason.shortcut.view.ThemeCheckView;
import com.jason.shortcut.view.ToolbarCheckView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes drawing to a Canvas produce real pixels, which the shape checks
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * An attribute set holding just one attribute, given as text the way a layout file writes it.
     */
    private static AttributeSet attrs(int attr, String value) {
        return Robolectric.buildAttributeSet().addAttribute(attr, value).build();
    }

    /**
     * Measures the view exactly size by size, lays it out at the origin and draws it into a new
     * ARGB_8888 bitmap; pixels it does not paint keep alpha 0.
     */
    private static Bitmap draw(View view, int size) {
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Starts a fresh service and reports whether it added any view to the window.
     */
    private boolean buttonShownAtStart() {
        return !FloatButtonHost.windowViews(FloatButtonHost.start()).isEmpty();
    }

    @Test
    public void listRowShowsItsTitleAndOpensItsDestination() {
        ListRowView row = new ListRowView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.content, "About").addAttribute(R.attr.destination, "about").build());
        assertEquals("About", ((TextView) row.getChildAt(0)).getText().toString());
        row.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A destination that names no screen starts nothing.
        new ListRowView(app, attrs(R.attr.destination, "nowhere")).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void iconControlsMatchTheirIconToAToolOrTheme() {
        assertEquals(ToolType.WIFI, new ToolbarCheckView(app, attrs(R.attr.tool_item, "@mipmap/wifi_p")).getTool());
        // The three themes share one icon, so the last of them matches it.
        assertEquals(ButtonTheme.LINEAR, new ThemeCheckView(app, attrs(R.attr.theme, "@mipmap/point_f")).getTheme());
        assertEquals(ButtonTheme.DEFAULT, new ThemeCheckView(app, attrs(R.attr.theme, "@mipmap/open")).getTheme());
    }

    @Test
    public void themeTapBroadcastsAndTheCheckedThemeIsSavedForTheButton() {
        ThemeCheckView linear = new ThemeCheckView(app, attrs(R.attr.theme, "@mipmap/point_f"));
        // The second tap on the already checked theme sends nothing, so two taps give one
        // broadcast.
        linear.performClick();
        linear.performClick();
        assertEquals(1, shadowOf(app).getBroadcastIntents().size());
        assertEquals("theme_changed_action", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(ButtonTheme.LINEAR, shadowOf(app).getBroadcastIntents().get(0).getSerializableExtra("theme"));

        // updateBackground saves the checked theme's name under "theme". With LINEAR saved a new
        // service shows no button, and once the DEFAULT control is checked and saved it shows one
        // again.
        linear.updateBackground();
        assertEquals(ButtonTheme.LINEAR.name(), SharedPrefs.getString(app, "theme", null));
        assertFalse(buttonShownAtStart());
        ThemeCheckView plain = new ThemeCheckView(app, attrs(R.attr.theme, "@mipmap/open"));
        plain.setChecked(true);
        plain.updateBackground();
        assertTrue(buttonShownAtStart());
    }

    @Test
    public void shapedControlsReadTheirAttributesAndDraw() {
        RoundImageView image = new RoundImageView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.roundWidth, "10px").addAttribute(R.attr.roundHeight, "10px").build());
        image.setImageDrawable(new ColorDrawable(Color.RED));
        Bitmap rounded = draw(image, 40);
        // Pixel (1, 1) lies in the corner cut by the 10 px rounding, so it stays transparent while
        // the center shows the red image.
        assertEquals(0, Color.alpha(rounded.getPixel(1, 1)));
        assertEquals(Color.RED, rounded.getPixel(20, 20));

        // Both layouts are read at their center, (100, 100) of 200: with drawX the pixel is white,
        // and without it the fill there has alpha 200.
        int crossed = draw(new RoundRelativeLayout(app, attrs(R.attr.drawX, "true")), 200).getPixel(100, 100);
        int plain = draw(new RoundRelativeLayout(app, attrs(R.attr.drawX, "false")), 200).getPixel(100, 100);
        assertEquals(Color.WHITE, crossed);
        assertEquals(200, Color.alpha(plain));
        // The circle is drawn in the layout's own space wherever its parent places it.
        RoundRelativeLayout placed = new RoundRelativeLayout(app, attrs(R.attr.drawX, "false"));
        // setX and setY only move the view in its parent; the bitmap is still drawn from the
        // view's own origin.
        placed.setX(100);
        placed.setY(100);
        assertEquals(200, Color.alpha(draw(placed, 200).getPixel(5, 5)));

        // A "top" hexagon with length 20 and no rotation, drawn in 40 px: filled at the center,
        // empty in the corner.
        SixAnglesView hexagon = new SixAnglesView(app, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.view_type, "top").addAttribute(R.attr.length, "20")
                .addAttribute(R.attr.degree, "0").build());
        Bitmap shape = draw(hexagon, 40);
        assertEquals(200, Color.alpha(shape.getPixel(20, 20)));
        assertEquals(0, Color.alpha(shape.getPixel(1, 1)));
    }
}
