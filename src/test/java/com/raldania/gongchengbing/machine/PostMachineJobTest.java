/*
 * Tests the two-step machine posting flow: MachinePostInfoActivity collects category, brand and
 * model, area, factory date, price, phone and description, then "下一步" opens
 * MachinePostImageActivity, where picker results are fed back and "发布" submits. choose and
 * fillRest fill the form as a user would, tapping the form rows and answering the selector
 * activity, the area wheel, the date dialog and the price popup. The tests cover a new post that
 * appears in My Machines with a follow-up post keeping the choices, an edit that adds photos, and
 * the validation toasts of both steps.
 */
package com.raldania.gongchengbing.machine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.dailog.ReleaseSuccessDialog;
import com.raldania.gongchengbing.gcb.selector.activityselector.SelectorActivity_;
import com.raldania.gongchengbing.machine.activity.MachineDetailActivity;
import com.raldania.gongchengbing.machine.activity.MachinePostImageActivity;
import com.raldania.gongchengbing.machine.activity.MachinePostInfoActivity;
import com.raldania.gongchengbing.user.activity.MyMachineActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Post a machine (info step, then photos) and edit one. */
public class PostMachineJobTest extends MachineTestBase {

    /** Opens a selector from the form row, taps the rows along the path and hands its result back. */
    static void choose(MachinePostInfoActivity form, int field, String... path) {
        ((View) form.findViewById(field).getParent()).performClick();
        // The form starts the selector for a result; its intent is taken and a real
        // SelectorActivity_ is built from it.
        Intent request = next(form);
        SelectorActivity_ selector = Robolectric.buildActivity(SelectorActivity_.class, request).setup().get();
        row(laidOut((RecyclerView) selector.findViewById(R.id.selector1)), path[0]).performClick();
        // A one-entry path ends after the first column.
        if (path.length > 1) row((RecyclerView) selector.findViewById(R.id.selector2), path[1]).performClick();
        assertTrue(selector.isFinishing());
        // The result is handed back with the same request intent so the form matches it to the
        // request it made.
        shadowOf(form).receiveResult(request, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    static String text(MachinePostInfoActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /** Area from the wheel (first entries), factory date from the picker (this month), a price and a description. */
    static void fillRest(MachinePostInfoActivity form, String description) {
        ((View) form.findViewById(R.id.machine_area).getParent()).performClick();
        // Confirming without turning the wheel keeps its first entries, which later read as 北京市
        // 北京市 东城区.
        popup().getContentView().findViewById(R.id.confirm).performClick();
        ((View) form.findViewById(R.id.machine_factory_date).getParent()).performClick();
        // The positive button accepts the date picker's default, the current month.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.machine_price).performClick();
        ((TextView) popup().getContentView().findViewById(R.id.price1)).setText("1500");
        popup().getContentView().findViewById(R.id.confirm).performClick();
        ((TextView) form.findViewById(R.id.machine_des)).setText(description);
        // Lets the form redraw the chosen values before the caller reads or validates them.
        frames();
    }

    @Test
    public void postedMachineShowsInMyMachinesAndPostAnotherKeepsTheChoices() {
        login("13800000002", "123456");
        MyMachineActivity mine = Robolectric.buildActivity(MyMachineActivity.class).setup().get();
        click(mine, "发布机械");
        MachinePostInfoActivity form = follow(mine);
        // The contact phone is prefilled with the logged-in user's number.
        assertEquals("13800000002", text(form, R.id.machine_contract_phone));
        choose(form, R.id.machine_category, "土石方机械", "挖掘机");
        choose(form, R.id.machine_brand_model, "三一", "SY215C");
        fillRest(form, "九成新，可带操作手");
        assertEquals("北京市 北京市 东城区", text(form, R.id.machine_area));
        click(form, "下一步");

        MachinePostImageActivity photos = follow(form);
        click(photos, "点击上传主图");
        // The main photo takes one picked image; the two added next go into the list below it.
        shadowOf(photos).receiveResult(next(photos), ImagePicker.RESULT_CODE_ITEMS, picked(1));
        settle();
        RecyclerView more = laidOut((RecyclerView) photos.findViewById(R.id.recyclerview));
        row(more, "添加图片").performClick();
        shadowOf(photos).receiveResult(next(photos), ImagePicker.RESULT_CODE_ITEMS, picked(2));
        settle();
        // The list holds the extra photos plus the add tile: two picked give 3 rows, and the
        // detail later counts 1/3 with the main photo.
        assertEquals(3, more.getAdapter().getItemCount());
        click(photos, "发布");
        settle();

        // A successful post also finishes the info form behind the photo screen.
        waitUntil(form::isFinishing);
        Intent released = next(photos);
        // Photos then start My Machines with the release flag, and building that screen from this
        // intent shows the success dialog.
        assertTrue(released.getBooleanExtra("intent_from_release", false));
        mine = Robolectric.buildActivity(MyMachineActivity.class, released).setup().get();
        ReleaseSuccessDialog release = shown(ReleaseSuccessDialog.class);
        assertTrue(release.isShowing());
        RecyclerView shelved = laidOut((RecyclerView) mine.findViewById(R.id.recyclerview));
        // Waits for two rows once the list has loaded, the new machine among them.
        waitUntil(() -> laidOut(shelved).getChildCount() == 2);
        View posted = row(shelved, "三一SY215C挖掘机");
        posted.performClick();
        MachineDetailActivity detail = follow(mine);
        settle();
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1/3|") && shown.contains("九成新，可带操作手") && shown.contains("东城区"));

        // The dialog's ok button opens another post form that keeps the previous category and
        // area.
        release.findViewById(R.id.ok).performClick();
        MachinePostInfoActivity another = follow(mine);
        assertEquals("挖掘机", text(another, R.id.machine_category));
        assertEquals("北京市 北京市 东城区", text(another, R.id.machine_area));
    }

    @Test
    public void editLoadsTheMachineAndSavesTheChanges() {
        login("13800000001", "123456");
        MachineDetailActivity host = Robolectric.buildActivity(MachineDetailActivity.class,
                new Intent().putExtra(MachineDetailActivity.INTENT_MACHINE, "{\"id\":1}")).setup().get();
        settle();
        host.findViewById(R.id.edit).performClick();
        MachinePostInfoActivity form = follow(host);
        settle();
        assertEquals("挖掘机", text(form, R.id.machine_category));
        // The stored factory date is shown in year-month form.
        assertEquals("2016年05月", text(form, R.id.machine_factory_date));
        ((TextView) form.findViewById(R.id.machine_des)).setText("车况良好，刚做完保养");
        click(form, "下一步");
        MachinePostImageActivity photos = follow(form);
        RecyclerView more = laidOut((RecyclerView) photos.findViewById(R.id.recyclerview));
        // One stored extra photo plus the add tile.
        assertEquals(2, more.getAdapter().getItemCount());
        // two photos added beside the stored one take keys of their own
        row(more, "添加图片").performClick();
        shadowOf(photos).receiveResult(next(photos), ImagePicker.RESULT_CODE_ITEMS, picked(2));
        settle();
        click(photos, "发布");
        settle();
        // An edit ends by finishing the photo screen without starting any other, unlike a new
        // post.
        assertTrue(photos.isFinishing());
        assertEquals(null, shadowOf(photos).getNextStartedActivity());

        // Reopening with the host's intent reloads from the server: 1/4 is the main photo plus
        // three extras.
        MachineDetailActivity again = Robolectric.buildActivity(MachineDetailActivity.class, host.getIntent()).setup().get();
        settle();
        String shown = texts(again.getWindow().getDecorView());
        assertTrue(shown, shown.contains("1/4|") && shown.contains("车况良好，刚做完保养"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void formAndPhotoRulesShowTheirMessages() throws Exception {
        login("13800000003", "123456");
        MyMachineActivity host = Robolectric.buildActivity(MyMachineActivity.class).setup().get();
        MachineRoute.startPostMachine(host);
        MachinePostInfoActivity form = follow(host);
        // Brand and model depend on the category, so tapping them first only toasts.
        click(form, "品牌型号");
        assertEquals("请先选择机械类型", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.machine_category, "起重机械", "汽车吊");
        // A four-character description, one short of the five-character minimum.
        fillRest(form, "四个字啊");
        click(form, "下一步");
        // Both failures are joined into one toast with no separator.
        assertEquals("请选择品牌型号请填写正确的机械简介 不能少于5个字", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.machine_brand_model, "徐工", "QY25K");
        ((TextView) form.findViewById(R.id.machine_contract_phone)).setText("1380000");
        ((TextView) form.findViewById(R.id.machine_des)).setText("25吨汽车吊出租");
        click(form, "下一步");
        // Once the other fields pass, a seven-digit phone is rejected; this message begins with a
        // space.
        assertEquals(" 请填写正确的联系电话", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.machine_contract_phone)).setText("13800000003");
        click(form, "下一步");

        MachinePostImageActivity photos = follow(form);
        click(photos, "发布");
        // Publishing without the main photo is refused.
        assertEquals("必须上传必填图片", ShadowToast.getTextOfLatestToast());
        click(photos, "点击上传主图");
        Intent notAPhoto = picked(1);
        ImageItem text = ((ArrayList<ImageItem>) notAPhoto.getSerializableExtra("extra_result_items")).get(0);
        // Text is written over the PNG, so the file keeps its .png name without image content; the
        // screen rejects it and stays open.
        Files.write(Paths.get(text.path), "not a photo".getBytes());
        shadowOf(photos).receiveResult(next(photos), ImagePicker.RESULT_CODE_ITEMS, notAPhoto);
        settle();
        assertEquals("图片格式不对，请选择jpg或png格式的图片", ShadowToast.getTextOfLatestToast());
        assertFalse(photos.isFinishing());
    }
}
