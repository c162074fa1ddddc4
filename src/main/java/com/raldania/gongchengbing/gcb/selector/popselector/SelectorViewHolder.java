/*
 * Binds one row's title and decides what clicking it does. In a parent column, a row with children
 * pushes them into the child column, headed by a copy of itself that has no children, so the
 * parent can also be picked. Every other row reports its id and title to the listener. The
 * background colour shows selection only in parent columns, as leaf columns have no childAdapter.
 */
package com.raldania.gongchengbing.gcb.selector.popselector;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.selector.SelectorDataInterface;

import java.lang.ref.WeakReference;

public class SelectorViewHolder extends RecyclerView.ViewHolder{
    private TextView title;
    private SelectorDataInterface data;
    /**
     * Null in a leaf column; then hasChildren is always false and no highlight is drawn.
     */
    private SelectorAdapter childAdapter;
    private WeakReference<PopSelector> parent;
    private ItemSelectListener itemSelectListener;

    public SelectorViewHolder(View itemView, SelectorAdapter adapter, WeakReference<PopSelector> wf, ItemSelectListener itemSelectListener) {
        super(itemView);
        childAdapter=adapter;
        parent=wf;
        this.itemSelectListener = itemSelectListener;
        title=(TextView) itemView.findViewById(R.id.title);

    }

    /**
     * The item is kept so that the click listener and hasChildren can read it later.
     */
    public void setData(SelectorDataInterface popSelectorDataInterface,boolean selected){
       this.data=popSelectorDataInterface;
        title.setText(data.getTitle());
        // Selection colouring applies only where rows can open a child column.
        if(childAdapter!=null){
            if(selected){
                title.setBackgroundColor(0xf7f7f7f7);
            }else{
                title.setBackgroundColor(0xffffffff);
            }
        }
    }

    /**
     * Returns a new listener on each call; SelectorAdapter invokes it from its own click handler
     * before updating the highlight.
     */
    public View.OnClickListener getClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(hasChildren()){
                    childAdapter.setData(data.getChildren());
                    // The copied row returns no children, so in the child column it is a leaf and
                    // picking it reports the parent's own id and title.
                    childAdapter.setFirstItem(new SelectorDataInterface() {
                        @Override
                        public int getId() {
                            return data.getId();
                        }

                        @Override
                        public String getTitle() {
                            return data.getTitle();
                        }

                        @Override
                        public SelectorDataInterface[] getChildren() {
                            return null;
                        }
                    });
                    childAdapter.notifyDataSetChanged();
                }else{
                    // With no listener, clicking a leaf does nothing.
                    if (itemSelectListener != null)
                        itemSelectListener.onItemSelected(data.getId(), data.getTitle());
                }
            }
        };
    }

    /**
     * False in a leaf column, before the first bind, or when the children array is null or empty.
     */
    public boolean hasChildren(){
       if (childAdapter == null || data == null) return false;
       SelectorDataInterface[] children = data.getChildren();
       return children != null && children.length > 0;
    }
}
