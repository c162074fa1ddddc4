/*
 * Builds and shows a full-screen popup listing IndexData items, optionally with a back button and
 * a side column of index keys. Builder collects the activity, list, title, default id, callback
 * and flags, and build() hands it to the constructor. The constructor inflates the layout, wires
 * listeners, derives one Index entry per run of equal keys, and attaches SelectRA to the main list
 * and IndexRA to the side column. Tapping an index entry scrolls the main list to that run's first
 * row, and tapping a row forwards the item to the Builder's callback; show() and disMiss() then
 * open and close the popup.
 */
package com.raldania.gongchengbing.gcb.selector.indexselect;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.app.App;
import com.raldania.gongchengbing.databinding.IndexSelectorBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.selector.indexselect.element.Index;
import com.raldania.gongchengbing.gcb.selector.indexselect.element.IndexOnSelectInterface;
import com.raldania.gongchengbing.gcb.selector.indexselect.element.IndexRA;
import com.raldania.gongchengbing.gcb.selector.indexselect.element.SelectRA;
import com.raldania.library.utils.XViewHelper;

import java.util.ArrayList;

public class Selector {

    private Builder builder;
    /**
     * Created near the end of the constructor; the touch and click listeners registered earlier
     * read it only when they fire, after construction has assigned it.
     */
    private PopupWindow pw;
    SelectRA adapter;
    IndexRA indexRA;
    public Selector(Builder builder){
        this.builder = builder;
        ViewDataBinding binding = DataBindingUtil.inflate(builder.getxActivity().getLayoutInflater(), R.layout.index_selector,null,false);
        final IndexSelectorBinding selectorBinding = DataBindingUtil.bind(binding.getRoot());
        selectorBinding.setTitle(builder.getTitle());
        selectorBinding.setNeedBack(builder.isNeedBack());
        // Any touch on the shadow area closes the popup; returning false leaves the event
        // unconsumed.
        selectorBinding.shadow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pw.dismiss();
                return false;
            }
        });
        // The back listener is attached only when needBack is set, and it runs the Builder's
        // backListener before dismissing the popup.
        if(builder.isNeedBack()){
            selectorBinding.btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    builder.backListener.onClick(v);
                    pw.dismiss();
                }
            });
        }
        if(builder.needIndex){
            XViewHelper.Show(selectorBinding.indexer);
            RecyclerView recyclerView = selectorBinding.indexer;
            initRecyclerView(recyclerView);
            indexRA = new IndexRA(new IndexOnSelectInterface() {
                @Override
                public void onSelect(Index index) {
                    selectorBinding.recyclerview.scrollToPosition(index.getDesPos());
                }
            });
            recyclerView.setAdapter(indexRA);
            ArrayList<Index> indexArrayList = new ArrayList<>();
            ArrayList<IndexData> datas = builder.getIndexDatas();
            // Emits one Index per run of consecutive items with the same key, pointing at the
            // run's first position, so the list should already be grouped by key. Keys A, A, B, C,
            // C give A at 0, B at 2 and C at 3. An empty list yields no entries.
            for (int i = 0;i<datas.size();i++){
                if(i==0){
                    Index index = new Index();
                    index.setName(datas.get(i).getIndex());
                    index.setDesPos(i);
                    indexArrayList.add(index);
                }else {
                    IndexData cureent = datas.get(i);
                    IndexData last = datas.get(i-1);
                    if(!cureent.isIndexSame(last)){
                        Index index = new Index();
                        index.setName(cureent.getIndex());
                        index.setDesPos(i);
                        indexArrayList.add(index);
                    }
                }
            }
            indexRA.setData(indexArrayList);
        }else{
            XViewHelper.Hide(selectorBinding.indexer);
        }
        // The popup spans the display width and the display height minus the status bar; the final
        // true makes it focusable.
        pw = new PopupWindow(selectorBinding.getRoot(), App.DISPLAY_WIDTH, App.DISPLAY_HEIGHT -builder.getxActivity().getStatusBarHeight(), true);
        pw.setAnimationStyle(R.style.mypopwindow_anim_style);

        // Wraps the Builder's callback so the adapter calls it on each row tap; the default id and
        // needIndex flag decide which row starts marked and whether keys show beside rows.
        adapter = new SelectRA(new IndexSelectorInter() {
            @Override
            public void onSelect(IndexData indexData) {
                builder.getIndexSelectorInter().onSelect(indexData);
            }
        },builder.getDefaultId(),builder.isNeedIndex());

        RecyclerView recyclerView = selectorBinding.recyclerview;
        initRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        // The same list fed the side column above, so each Index desPos matches an adapter
        // position here.
        adapter.setData(builder.getIndexDatas());
        adapter.notifyDataSetChanged();

        if(builder.needIndex){
            indexRA.notifyDataSetChanged();
        }
    }

    /**
     * Anchors the popup to the activity root with gravity 0 at offset 0,0; the call goes through
     * VdsAgent.showAtLocation.
     */
    public void show(){
        View root = builder.getxActivity().getRoot();
        if (!(pw instanceof PopupWindow)) {
            pw.showAtLocation(root, 0, 0, 0);
        } else {
            VdsAgent.showAtLocation(pw, root, 0, 0, 0);
        }
    }

    /**
     * Dismisses only when showing, so calling it twice or before show() does nothing.
     */
    public void disMiss(){
        if(pw.isShowing()){
            pw.dismiss();
        }
    }


    /**
     * Both lists use a vertical LinearLayoutManager, and setHasFixedSize tells RecyclerView that
     * item changes will not resize the list view itself.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(builder.getxActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * Collects the settings read by the Selector constructor; every setter returns this for
     * chaining.
     */
    public static class Builder<T extends IndexData>{
        private XActivity xActivity;
        private String title;
        /**
         * Id of the row marked on opening, compared with IndexData.getId(); left unset it is 0.
         */
        private int defaultId;
        private View.OnClickListener backListener;
        private ArrayList<T> indexDatas;
        /**
         * needBack defaults to false and needIndex to true, since only needIndex has an
         * initializer.
         */
        private boolean needBack,needIndex = true;
        private IndexSelectorInter indexSelectorInter;

        public Builder (XActivity xActivity,ArrayList<T> indexDatas){
            this.indexDatas=indexDatas;
            this.xActivity = xActivity;
        }

        public Builder setTitle(String title){
            this.title = title;
            return this;
        }
        public Builder setDefaultID(int id){
            this.defaultId = id;
            return this;
        }
        public Builder setBackListener(View.OnClickListener listener){
            this.backListener =listener;
            return this;
        }
        public Builder setCallBack(IndexSelectorInter indexSelectorInter){
            this.indexSelectorInter = indexSelectorInter;
            return this;
        }
        public Builder setNeedBack(boolean needBack){
            this.needBack = needBack;
            return this;
        }
        public Builder setIndex(boolean needIndex){
            this.needIndex = needIndex;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public int getDefaultId() {
            return defaultId;
        }

        public ArrayList<T> getIndexDatas() {
            return indexDatas;
        }

        public IndexSelectorInter getIndexSelectorInter() {
            return indexSelectorInter;
        }

        public boolean isNeedBack() {
            return needBack;
        }

        public boolean isNeedIndex() {
            return needIndex;
        }

        public XActivity getxActivity() {
            return xActivity;
        }

        public Selector build(){
            return new Selector(this);
        }
    }
}
