package com.raldania.gongchengbing.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.search.activity.GlobalSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class W13SearchProbeTest extends AppTestBase {
    public static void dump(View v, String ind) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println("V " + ind + v.getClass().getSimpleName() + " " + id + t + " vis=" + v.getVisibility() + " en=" + v.isEnabled());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }

    @Test
    public void probe() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchRoute.startGlobalSearch(home);
        Intent next = shadowOf(home).getNextStartedActivity();
        GlobalSearchActivity s = Robolectric.buildActivity(GlobalSearchActivity.class, next).setup().get();
        EditText et = (EditText) s.findViewById(R.id.search_src_text);
        System.out.println("ET " + et);
        et.setText("挖掘机");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rv = (RecyclerView) s.findViewById(R.id.recyclerview);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY)); rv.layout(0, 0, 1080, 5000);
        dump(rv, "");
    }
}
