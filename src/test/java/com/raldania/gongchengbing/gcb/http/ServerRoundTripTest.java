/*
 * Runs one scenario against the test server through the app's Api classes. A member-only list is
 * asked for without a session and denied; then the phone gets an SMS code, is verified, registered
 * and logged in; one image and a map of two images are uploaded; a machine is posted with the
 * returned paths; and it is read back through the owner's list, its detail and the system
 * messages. Each Reply is filled by its Api call and checked with code() before its fields are
 * read, as later steps take values from earlier replies. The order matters: the uploads and the
 * post rely on the session cookie set by the login.
 */
package com.raldania.gongchengbing.gcb.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raldania.gongchengbing.AppTestBase;
import com.raldania.gongchengbing.Reply;
import com.raldania.gongchengbing.auth.model.Auth;
import com.raldania.gongchengbing.auth.model.AuthApi;
import com.raldania.gongchengbing.gcb.model.ImageRes;
import com.raldania.gongchengbing.gcb.model.MultiImageRes;
import com.raldania.gongchengbing.machine.model.Machine;
import com.raldania.gongchengbing.machine.model.MachineApi;
import com.raldania.gongchengbing.machine.model.MachinePost;
import com.raldania.gongchengbing.machine.model.MachineProviderAdapter;
import com.raldania.gongchengbing.machine.model.PriceM;
import com.raldania.gongchengbing.message.model.MsgApi;
import com.raldania.gongchengbing.message.model.SystemMessage;
import com.raldania.gongchengbing.user.model.UserProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's Api classes against the server replacement through XOkGo and ApiAbsCallBack: form and
 * list params, multipart uploads, the session cookie of the login on later calls.
 */
public class ServerRoundTripTest extends AppTestBase {

    /**
     * Writes a fixed 12-byte body into the app's cache directory under the given name, overwriting
     * any earlier file, so each upload has a real file to send as multipart.
     */
    private static File png(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13});
        }
        return f;
    }

    @Test
    public void registerLogInPostListAndDetail() throws Exception {
        MachineApi machines = new MachineApi();
        Reply<Machine> noSession = new Reply<>();
        machines.getMyList(new ArrayList<>(), noSession);
        // Asked before any login in this test, so the server must answer PERMISSION_DENIED.
        assertEquals(ApiResult.PERMISSION_DENIED, noSession.code());

        String phone = "13900000009";
        AuthApi authApi = new AuthApi();
        Reply<UserProfile> sent = new Reply<>();
        authApi.getRegisterCode(phone, sent);
        assertEquals(0, sent.code());
        Auth auth = new Auth();
        auth.setPhone(phone);
        // The code is taken from the server's record of the last SMS sent to this phone.
        auth.setCode(server.lastSmsCode(phone));
        Reply<UserProfile> verified = new Reply<>();
        authApi.verifyRegisterCode(auth, verified);
        assertEquals(0, verified.code());
        // The same Auth carries phone and code through verification and gets the password only for
        // the register call.
        auth.setPassword("abc12345");
        Reply<UserProfile> registered = new Reply<>();
        authApi.register(auth, registered);
        assertEquals(0, registered.code());

        UserProfile me = login(phone, "abc12345");
        // The login must return the profile that register created.
        assertEquals(registered.one.id, me.id);

        Reply<ImageRes> main = new Reply<>();
        machines.postImage(png("main.png"), main);
        assertEquals(0, main.code());
        HashMap<String, File> others = new HashMap<>();
        // The image0 and image1 keys are the keys by which the response's imgs map is read further
        // down.
        others.put("image0", png("a.png"));
        others.put("image1", png("b.png"));
        Reply<MultiImageRes> multi = new Reply<>();
        machines.postMultiImage(others, multi);
        assertEquals(0, multi.code());

        MachinePost post = new MachinePost();
        post.category_id = 7;
        post.brand_id = 1;
        post.model_id = 101;
        post.area_id = 440106;
        post.factoryDate = "2018-06";
        post.status = Machine.STATUS_WORKING;
        post.des = "新车";
        post.contactName = "赵师傅";
        post.contactPhone = phone;
        post.price_type = Machine.CUSTOM;
        PriceM day = new PriceM();
        day.setAmount(900);
        day.setUnit("per_machine_day");
        post.priceMs = new ArrayList<>(Collections.singletonList(day));
        // The main image goes first, so images[0] of the detail must match the main upload's url.
        post.images = new ArrayList<>(Arrays.asList(main.one.path, multi.one.imgs.get("image0").path,
                multi.one.imgs.get("image1").path));
        Reply<Machine> posted = new Reply<>();
        // xGetHttpParams turns the post's fields into the form params the Api sends.
        machines.post(post.xGetHttpParams(), posted);
        assertEquals(0, posted.code());

        Reply<Machine> mine = new Reply<>();
        machines.getMyList(new ArrayList<>(), mine);
        assertEquals(0, mine.code());
        // The phone was registered in this test, so its list must hold just the one machine posted
        // above.
        assertEquals(1, mine.list.getData().length);

        Reply<MachineProviderAdapter> detail = new Reply<>();
        machines.getById(mine.list.getData()[0].id, detail);
        assertEquals(0, detail.code());
        Machine m = detail.one.machine;
        assertEquals(me.id, m.member_id);
        assertEquals("新车", m.description);
        assertEquals(Machine.STATUS_WORKING, m.working_condition);
        assertEquals(900, m.price[0].getAmount());
        assertEquals(3, m.images.length);
        assertEquals(main.one.url, m.images[0].url);
        // Image urls come back absolute, built on the test server's address.
        assertTrue(m.images[0].url.startsWith(server.getUrl()));

        Reply<SystemMessage> notices = new Reply<>();
        new MsgApi().getSystemMessage(new ArrayList<>(), notices);
        assertEquals(0, notices.code());
        // The newest system message must refer to the machine just posted.
        assertEquals(m.id, notices.list.getData()[0].entity_id);
    }
}
