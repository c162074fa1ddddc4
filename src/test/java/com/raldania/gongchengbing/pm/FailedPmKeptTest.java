package com.raldania.gongchengbing.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.databinding.ActivityPmBinding;
import com.raldania.gongchengbing.databinding.VhPmSelfBinding;
import com.raldania.gongchengbing.gcb.util.XJson;
import com.raldania.gongchengbing.pm.activity.PmActivity;
import com.raldania.gongchengbing.user.model.UserProfile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A chat message that cannot be sent is kept in the member's PmRealmR store and shown again,
 * marked failed, when the chat opens after a restart.
 */
public class FailedPmKeptTest extends AppTestBase {

    private static PmActivity openChatWith(int memberId) {
        UserProfile other = new UserProfile();
        other.id = memberId;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PmActivity.class)
                .putExtra("intent_user", XJson.EncodeJsonString(other));
        PmActivity chat = Robolectric.buildActivity(PmActivity.class, intent).setup().visible().get();
        waitUntil(() -> ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter().getItemCount() > 0
                && !chat.loading.get());
        return chat;
    }

    /** The failed self rows on screen, by their text. */
    private static String failedRows(PmActivity chat) {
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.recyclerview);
        StringBuilder failed = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            if (row instanceof VhPmSelfBinding && ((VhPmSelfBinding) row).getFailed()) {
                failed.append(((VhPmSelfBinding) row).content.getText());
            }
        }
        return failed.toString();
    }

    @Test
    public void aMessageThatFailedToSendIsShownAgainAfterARestart() {
        login("13800000001", "123456");
        PmActivity chat = openChatWith(2);
        int rows = ((RecyclerView) chat.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
        serverDown(true);
        try {
            ActivityPmBinding b = DataBindingUtil.getBinding(((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0));
            b.editText.setText("明天几点进场？");
            chat.findViewById(R.id.chat_send).performClick();
            waitUntil(() -> failedRows(chat).length() > 0);
            assertEquals("明天几点进场？", failedRows(chat));
        } finally {
            serverDown(false);
        }
        chat.finish();

        reopenStores();
        PmActivity again = openChatWith(2);
        assertEquals(rows + 1, ((RecyclerView) again.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("明天几点进场？", failedRows(again));
    }
}
