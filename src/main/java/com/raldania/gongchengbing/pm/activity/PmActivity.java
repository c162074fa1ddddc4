/*
 * Private-message chat screen with one other user. It reads that user as JSON from the launching
 * intent, fetches their current profile, and only then loads the conversation page by page into a
 * reversed list. A new message appears in the list at once with a local id and is then posted; if
 * the post fails, the message is kept in a local store and shown again, marked failed, after each
 * first-page load. While the screen is started, pushed messages arrive through an event bus and
 * are added at the newest end. An emoji panel takes turns with the soft keyboard and writes into
 * the same input field.
 */
package com.raldania.gongchengbing.pm.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityPmBinding;
import com.raldania.gongchengbing.gcb.base.XRecyclerViewActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.model.ListXModel;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.util.XBus;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.gcb.util.XKeyboard;
import com.raldania.gongchengbing.gcb.util.XTime;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.pm.PmIndex;
import com.raldania.gongchengbing.pm.element.PmListAdapter;
import com.raldania.gongchengbing.pm.model.Pm;
import com.raldania.gongchengbing.pm.model.PmApiCallBack;
import com.raldania.gongchengbing.pm.model.PushPm;
import com.raldania.gongchengbing.pm.model.db.PmRealm;
import com.raldania.gongchengbing.pm.model.db.PmRealmR;
import com.raldania.gongchengbing.provider.ProviderRoute;
import com.raldania.gongchengbing.user.UserIndex;
import com.raldania.gongchengbing.user.model.UserProfile;
import com.raldania.library.utils.XString;
import com.raldania.library.utils.XViewHelper;
import com.raldania.library.views.dialog.DialogCustomText;
import com.raldania.library.views.dialog.DialogInterface;
import com.raldania.widget.SimpleDividerItemDecoration;

import io.realm.RealmResults;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PmActivity extends XRecyclerViewActivity implements EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    /**
     * Intent extra key whose value must be a JSON-encoded UserProfile; an empty value or one that
     * fails to decode makes onCreate finish the activity.
     */
    public static final String INTENT_USER = "intent_user";

    ActivityPmBinding dataBinding;

    /**
     * Returns 0 while otherUser is unset, for example when the intent extra could not be decoded.
     */
    public int getTargetMemberId() {
        return otherUser == null ? 0 : otherUser.id;
    }

    /**
     * Conversation partner, first decoded from the intent and then replaced by the server profile
     * in getOtherProfile, so reads before that callback see the intent copy.
     */
    UserProfile otherUser;

    EmojiconEditText chatContent;
    PmListAdapter adapter;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    LinearLayout emojiBar;
    ImageView iconChange;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_pm);

        String userJson = getIntent().getStringExtra(INTENT_USER);
        // Both failure paths return right after invalidFinish so that initViews never runs with a
        // null otherUser.
        if (XString.IsEmpty(userJson)) {
            invalidFinish();
            return;
        }

        otherUser = XJson.DecodeJson(userJson, UserProfile.class);
        if (otherUser == null) {
            invalidFinish();
            return;
        }

        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pm_list_menu, menu);
        return true;
    }


    private void invalidFinish() {
        XToast.toast("数据错误，请重试");
        finish();
    }


    private void initViews() {

        // The title starts as a fixed placeholder and is replaced by the partner's display name
        // once the profile request succeeds.
        initToolBar(dataBinding.toolBar, "私信");

        chatContent = dataBinding.editText;
        // Touching the input closes the emoji panel; returning false leaves the touch unconsumed,
        // so the edit text still handles it normally.
        chatContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideEmoji();
                return false;
            }
        });
        emojiBar = dataBinding.emojiBar;
        iconChange = dataBinding.iconChange;

        swipeRefreshLayout = dataBinding.swipeRefresh;
        recyclerView = dataBinding.recyclerview;
        initRecyclerView(recyclerView, false, false, swipeRefreshLayout);

        adapter = new PmListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Messages are not loaded here: only this request's onSuccess calls reset() and
        // refreshData(false), so on error the list stays empty and the dialog's button closes the
        // screen.
        getOtherProfile();
    }


    private void getOtherProfile() {
        UserIndex.getRepo().getMemberProfile(otherUser.id, new XApiCallBack<UserProfile>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(UserProfile userProfile) {
                cancelLoadingDialog();
                // Later list requests and new messages use this server copy instead of the intent
                // copy.
                otherUser = userProfile;

                initToolBar(dataBinding.toolBar, otherUser.XGetShowName());
                reset();
                refreshData(false);
            }

            @Override
            public void onError(ApiError apiError) {
                cancelLoadingDialog();
                DialogCustomText.Builder builder = new DialogCustomText.Builder(PmActivity.this);
                builder.setMessage("获取联系对象失败");
                builder.setTitle("温馨提示");
                // The only button both dismisses the dialog and finishes the activity.
                builder.setOnPositiveClickListener("确定", new DialogInterface.PositiveClickListener() {
                    @Override
                    public void onPositiveClick(Dialog dialog) {
                        dialog.dismiss();
                        finish();
                    }
                });
                DialogCustomText dialogCustom = builder.create();
                dialogCustom.show();
            }
        });
    }

    @Override
    protected void initToolBar(Toolbar toolbar, CharSequence title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            @Instrumented
            public boolean onMenuItemClick(MenuItem item) {
                VdsAgent.onMenuItemClick(this, item);
                // Only the item with id more reacts, opening the partner's detail page; false is
                // returned in every case.
                if (item.getItemId() == R.id.more) {
                    toOtherUserDetail();
                }
                VdsAgent.handleClickResult(new Boolean(false));
                return false;
            }
        });
    }



    @Override
    public void pullRefresh() {
        // Sets the inherited dropRefresh flag, then passes true for loadMore, unlike the first
        // load after the profile arrives, which passes false.
        dropRefresh.set(true);
        refreshData(true);
    }

    @Override
    public boolean refreshData(boolean loadMore) {
        // A false result from the base class cancels the request; loadingPage and maxPage are
        // inherited state that this request reads and updates.
        if (!super.refreshData(loadMore)) {
            return false;
        }

        PmIndex.getPmRepo().getList(otherUser.id, loadingPage, new XApiCallBack<Pm>() {
            @Override
            public void onSuccess(ListXModel<Pm> lt) {
                loadComplete();
                // The server's total page count is stored as the page limit for later requests.
                maxPage = lt.getTotalPageCount();
                adapter.setDataAndNotify(lt.getData(), true);
                // Only page 1 scrolls to position 0, which the reversed layout draws at the bottom
                // as the newest message.
                if (loadingPage == 1) {
                    resetListViewPos(recyclerView, 0);
                }
                // Called on success and on error alike, so stored failed messages appear even when
                // the server list could not load; appendFailed itself acts only when loadingPage
                // is 1.
                appendFailed();
            }

            @Override
            public void onError(ApiError apiError) {
                loadComplete();
                appendFailed();
            }
        });
        return true;
    }


    public void iconChangeClick(View view) {
        // Only GONE counts as closed; any other state, including INVISIBLE, goes to hideEmoji.
        if (emojiBar.getVisibility() == View.GONE) {
            showEmoji();
        } else {
            hideEmoji();
        }
    }

    private void hideEmoji() {
        if (emojiBar.getVisibility() != View.GONE) {
            XViewHelper.Hide(emojiBar);
            iconChange.setImageResource(R.mipmap.ic_expression);
        }
    }

    private void showEmoji() {
        if (emojiBar.getVisibility() != View.VISIBLE) {
            // The keyboard is closed first so it and the panel are not shown together; the icon
            // then switches so the next tap leads back to text input.
            XKeyboard.Close(this);
            XViewHelper.Show(emojiBar);
            iconChange.setImageResource(R.mipmap.ic_input_method);
        }
    }


    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Inserts the emoji at chatContent, the same field sendClick reads from.
        EmojiconsFragment.input(chatContent, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(chatContent);
    }



    @Override
    public void initRecyclerView(RecyclerView recyclerView, boolean divider) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Reverse layout with stack-from-end puts adapter position 0 at the bottom, so prepending
        // at index 0 shows a message as the newest line below older ones.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        if (divider) {
            recyclerView.addItemDecoration(new SimpleDividerItemDecoration(false, this));
        }
    }

    private void recyclerViewPreAppend(Pm pm) {
        adapter.preAppend(pm);
        // Scrolling to position 0 brings the newly prepended bottom item into view.
        recyclerView.scrollToPosition(0);
    }


    public void sendClick(View view) {
        String content = chatContent.getText().toString();
        if (XString.IsEmpty(content)) {
            XToast.toast("内容不能为空");
            return;
        }
        // The local id is one past the highest id in the local store, for example 7 gives 8;
        // sendSuccess later deletes the stored row by that local_id.
        Pm pm = new Pm(content, PmRealmR.getLastId() + 1, otherUser);
        // The message is shown before the request is made; setting empty content on the binding
        // clears the input.
        recyclerViewPreAppend(pm);
        dataBinding.setContent(new String());

        PmIndex.getPmRepo().post(
                pm.getPostData(),
                new PmApiCallBack(pm) {
                    @Override
                    public void onSuccess(Pm pm) {
                        sendSuccess(getPm());
                    }

                    @Override
                    public void onError(ApiError apiError) {
                        sendFailed(getPm());
                    }
                }
        );
    }

    private void sendFailed(Pm pm) {
        // Stores the failed message locally, where appendFailed reads it back on later first-page
        // loads.
        pm.status = Pm.FAILED;
        adapter.changeItem(pm);
        PmRealmR.add(pm);
    }

    private void sendSuccess(Pm pm) {
        pm.status = Pm.SUCCESS;
        adapter.changeItem(pm);
        // Removing the stored copy by local_id stops a message that was resent successfully from
        // reappearing as failed.
        PmRealmR.delete(pm.local_id);
    }

    // On the first page, shows the locally stored messages that failed to send.
    private void appendFailed() {
        if (loadingPage == 1) {
            // Builds display-only messages from the stored rows: status forced to FAILED, time
            // taken from each row's modify time, sender set to the session user and receiver to
            // the partner; they are prepended after the page data, so they sit at the newest end.
            RealmResults<PmRealm> data = PmRealmR.getAllByUser(otherUser.id);
            if (null != data && data.size() >= 1) {
                ArrayList<Pm> result = new ArrayList<>();
                UserProfile self = Session.getSession();
                for (PmRealm v : data) {
                    Pm pm = new Pm();
                    pm.local_id = v.getId();
                    pm.content = v.getContent();
                    pm.status = Pm.FAILED;
                    pm.add_time = XTime.getFormatTime(v.getModifyTime());
                    pm.to_member = otherUser;
                    pm.from_member = self;
                    result.add(pm);
                }

                adapter.preAppend(result);
            }
        }
    }


    public void toOtherUserDetail() {
        ProviderRoute.startProviderDetail(this, null, otherUser, true);
    }

    public void toSelfDetail() {
        ProviderRoute.statMyProvider(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPushPm(PushPm pushPm) {
        // The fetch by id has an empty callback; the entry shown is built from the push payload
        // instead, stamped with the current time.
        PmIndex.getPmRepo().get(pushPm.getId(), new XApiCallBack<Pm>() {
        });
        Pm pm = new Pm();
        pm.content = pushPm.getContent();
        pm.status = Pm.SUCCESS;
        pm.add_time = XTime.getFormatTime(XTime.getTimeMs());
        pm.to_member = Session.getSession();
        // Every PushPm event is shown as sent by otherUser; the handler does not compare sender
        // ids.
        pm.from_member = otherUser;
        // adapter stays null when onCreate ended before initViews.
        if (adapter != null) {
            adapter.preAppend(pm);
            resetListViewPos(recyclerView, 0);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration in onStart paired with removal in onStop limits push handling to the time
        // the screen is started.
        XBus.Register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        XBus.Unregister(this);
    }
}
