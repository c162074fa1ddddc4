/*
 * Shows one or two linked lists in a full-screen popup placed below an anchor view. The
 * constructor sets up both RecyclerViews. For TYPE_TWO it makes the second list's adapter the
 * child of the first, so clicking a parent row fills the right-hand list. setDataStorage must be
 * called before show, which pulls the top-level array from the storage on every call; a null array
 * opens a retry dialog that calls show again. DisMiss clears selection highlights before closing,
 * and any dismissal empties the second list.
 */
package com.raldania.gongchengbing.gcb.selector.popselector;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.dailog.RetryDialog;
import com.raldania.gongchengbing.gcb.selector.SelectorDataInterface;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.library.utils.XViewHelper;
import com.raldania.library.views.dialog.DialogInterface;
import com.raldania.widget.SimpleDividerItemDecoration;

import java.lang.ref.WeakReference;

public class PopSelector {
    public interface DataStorage{
        SelectorDataInterface[] get();
    }

    /**
     * Weakly held; wx.get() returns null once the activity is gone, and that null is what the
     * retry dialog would receive.
     */
    private WeakReference<XActivity> wx;
    private PopupWindow pw;

    private RecyclerView select1, select2;
    SelectorAdapter adapter1;
    /**
     * Stays null for TYPE_ONE, which is why DisMiss and the dismiss listener check it before use.
     */
    SelectorAdapter adapter2;
    private DataStorage dataStorage;
    private SelectorDataInterface defaultData;
    /**
     * Any other type value creates no adapter at all.
     */
    public static final int TYPE_ONE=1,TYPE_TWO=2;

    @SuppressWarnings("deprecation")
    public PopSelector(XActivity context,final ItemSelectListener itemSelectListener,int type,final PopupWindow.OnDismissListener dismissListener) {
        // Inflated without a parent because the PopupWindow supplies the window the view lives in.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_selector, null);
        wx = new WeakReference<>(context);

        select1 = (RecyclerView) (view).findViewById(R.id.selector1);
        select2 = (RecyclerView) (view).findViewById(R.id.selector2);
        
        // Must run after both RecyclerViews are looked up, since it configures them.
        initRecyclerView();

        // Sized to the whole display and focusable. The background drawable is set so that outside
        // touches can dismiss the popup, which older platform versions only do when a background
        // exists.
        pw = new PopupWindow(view, App.DISPLAY_WIDTH, App.DISPLAY_HEIGHT, true);
        pw.setOutsideTouchable(true);
        pw.setBackgroundDrawable(new BitmapDrawable());

        switch (type){
            case TYPE_ONE:
                adapter1 = new SelectorAdapter(null, this,itemSelectListener);
                select1.setAdapter(adapter1);
                XViewHelper.Show(select1);
                XViewHelper.Hide(select2);
                break;
                // adapter2 is built first so it can be passed to adapter1 as its child. adapter2
                // has no child, so every row in the second list acts as a leaf.
                case TYPE_TWO:
                    adapter2 = new SelectorAdapter(null, this,itemSelectListener);
                    adapter1 = new SelectorAdapter(adapter2, this,itemSelectListener);
                    select1.setAdapter(adapter1);
                    select2.setAdapter(adapter2);
                    XViewHelper.Show(select1);
                    XViewHelper.Show(select2);
                    break;
        }
        // Runs on every dismissal, including outside touch and back press, not only DisMiss.
        // Clearing adapter2 means the next opening starts with an empty right-hand column until a
        // parent row is clicked.
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissListener.onDismiss();
                if(adapter2!=null) {
                    adapter2.setData(null);
                    adapter2.setFirstItem(null);
                    adapter2.notifyDataSetChanged();
                }
            }
        });
    }

    private void initRecyclerView() {
        // Each RecyclerView needs its own LayoutManager, because one manager can be attached to
        // only one RecyclerView; the divider decoration can be shared.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(wx.get());
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(wx.get());

        select1.setLayoutManager(layoutManager1);
        select2.setLayoutManager(layoutManager2);

        select1.setHasFixedSize(true);
        select2.setHasFixedSize(true);

        SimpleDividerItemDecoration line = new SimpleDividerItemDecoration(false, wx.get());

        select1.addItemDecoration(line);
        select2.addItemDecoration(line);
    }

    /**
     * d becomes row 0 of the first list when non-null, and data follows it, shifted down by one.
     */
    private void ShowAsDropWithFirst(View v, SelectorDataInterface[] data, SelectorDataInterface d){
        adapter1.setData(data);
        adapter1.setFirstItem(d);
        adapter1.notifyDataSetChanged();
        pw.showAsDropDown(v);
    }

    /**
     * defaultData is prepended on every show; passing null gives no extra row.
     */
    public void setDataStorage(DataStorage dataStorage, SelectorDataInterface defaultData) {
        this.dataStorage = dataStorage;
        this.defaultData = defaultData;
    }

    /**
     * The data is fetched again on each call. If it is null, the dialog's positive button reruns
     * show with the same anchor; if building the dialog throws, a toast with the same message is
     * shown instead and nothing retries.
     */
    public void show(final View v){
        SelectorDataInterface[] data=dataStorage.get();
        if(data==null) {
            try {
                new RetryDialog(wx.get(), "数据获取失败请重试", new DialogInterface.PositiveClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        show(v);
                    }
                });
            }catch (Exception e){
                XToast.toast("数据获取失败请重试");
            }
        }else{
            ShowAsDropWithFirst(v,data,defaultData);
        }
    }

    /**
     * Selection is reset first so a reopened first list does not keep highlighting the previously
     * chosen parent. pw.dismiss() then fires the dismiss listener, which empties the second list.
     */
    public void DisMiss(){
        if(adapter1!=null)adapter1.resetSelected();
        if(adapter2!=null)adapter2.resetSelected();
        pw.dismiss();
    }
}
