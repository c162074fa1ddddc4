/*
 * Shows and edits the signed-in user's profile. The profile is taken from Session when the screen
 * is created and drawn by resetData. Each edit (name, nickname, gender, area, avatar) funnels into
 * modifyUserProfile, which sends only the changed fields; on success it saves the returned profile
 * to the session and redraws. An avatar change takes two requests: the picked image is compressed
 * and uploaded first, and the returned path is then sent as avatar_url. Password changes open a
 * separate screen.
 */
package com.raldania.gongchengbing.user.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.auth.AuthRoute;
import com.raldania.gongchengbing.databinding.ActivityMyProfileBinding;
import com.raldania.gongchengbing.gcb.base.XActivity;
import com.raldania.gongchengbing.gcb.http.ApiError;
import com.raldania.gongchengbing.gcb.http.XApiCallBack;
import com.raldania.gongchengbing.gcb.http.xokgo.HttpParam;
import com.raldania.gongchengbing.gcb.model.ImageRes;
import com.raldania.gongchengbing.gcb.model.IntString;
import com.raldania.gongchengbing.gcb.selector.wheelselector.OnWheelSelectListener;
import com.raldania.gongchengbing.gcb.selector.wheelselector.WheelSelector;
import com.raldania.gongchengbing.gcb.session.Session;
import com.raldania.gongchengbing.gcb.source.resource.AreaSelect;
import com.raldania.gongchengbing.gcb.util.Compress;
import com.raldania.gongchengbing.gcb.util.ImagePickerHelper;
import com.raldania.gongchengbing.gcb.util.XToast;
import com.raldania.gongchengbing.user.UserIndex;
import com.raldania.gongchengbing.user.element.GenderCallback;
import com.raldania.gongchengbing.user.element.RealNameCallback;
import com.raldania.gongchengbing.user.element.SetGenderDialog;
import com.raldania.gongchengbing.user.element.SetNickNameDialog;
import com.raldania.gongchengbing.user.element.SetRealNameDialog;
import com.raldania.gongchengbing.user.model.UserProfile;

import java.io.File;
import java.util.ArrayList;

public class MyProfileActivity extends XActivity {
    ActivityMyProfileBinding profileBinding;
    /**
     * Snapshot of the profile the screen shows. Each successful update response replaces it, and
     * every edit dialog is seeded from it.
     */
    UserProfile userProfileOrigin;
    WheelSelector areaSelector;

    /**
     * Request code passed to the image picker and matched in onActivityResult to recognise the
     * avatar result.
     */
    private static final int SELECT_AVATAR = 333;
    /**
     * Last area id sent, used to skip repeat selections. It starts at 0 and is not loaded from the
     * profile, so the first non-zero pick after opening is sent even if it equals the stored area.
     */
    int area_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        profileBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_profile);
        userProfileOrigin = Session.getSession();
        initViews();
    }

    private void initViews() {
        initToolBar(profileBinding.toolbarView.toolBar, "个人资料", true);
        resetData();
    }

    private void resetData() {
        // Redraws every field from userProfileOrigin. It runs on create and after each successful
        // update, so the view matches the latest response.
        userProfileOrigin.loadAvatar(this, profileBinding.userIconRes);
        profileBinding.setRealName(userProfileOrigin.XGetRealName());
        profileBinding.setNickName(userProfileOrigin.nick_name);
        profileBinding.setArea(userProfileOrigin.XGetArea());
        profileBinding.setGender(userProfileOrigin.XGetGender());
        profileBinding.setPhone(userProfileOrigin.phone);
    }

    public void onAvatarChooseClick(View view) {
        // Opens the picker for one cropped image; the result arrives in onActivityResult under
        // SELECT_AVATAR.
        ImagePickerHelper.pickOneCrop(this, SELECT_AVATAR);
    }

    public void onRealNameClick(View view) {
        SetRealNameDialog dialog = new SetRealNameDialog(this, new RealNameCallback(userProfileOrigin.first_name, userProfileOrigin.last_name) {
            @Override
            public void onClick(String firstName, String lastName) {
                ArrayList<HttpParam> params = new ArrayList<>();
                // Both name parts go out together in one request, even if only one of them
                // changed.
                params.add(new HttpParam("first_name", firstName));
                params.add(new HttpParam("last_name", lastName));
                modifyUserProfile(params);
            }
        });
        dialog.show();
    }

    public void onNickNameClick(View view) {
        SetNickNameDialog dialog = new SetNickNameDialog(this, new RealNameCallback(userProfileOrigin.nick_name, "") {
            @Override
            public void onClick(String firstName, String lastName) {
                // The nickname dialog reuses RealNameCallback, seeded with the nickname and an
                // empty second part; only firstName is sent, as nick_name.
                modifyUserProfile(new HttpParam("nick_name", firstName));
            }
        });
        dialog.show();
    }

    public void onGenderClick(View view) {
        SetGenderDialog dialog = new SetGenderDialog(this, new GenderCallback(userProfileOrigin.gender) {
            @Override
            public void onClick(String gender) {
                modifyUserProfile(new HttpParam("gender", gender));
            }
        });
        dialog.show();
    }

    public void onPassword(View view) {
        AuthRoute.starModifyPassword(this);
    }


    public void onAreaClick(View view) {
        // The selector is built on the first tap and reused, so later taps reopen the same wheel
        // instead of rebuilding the area list.
        if (areaSelector == null) {
            areaSelector = new WheelSelector(this, AreaSelect.singleton().get(), WheelSelector.TYPE_THREE, new OnWheelSelectListener() {
                @Override
                public void onSelect(IntString province, IntString city, IntString area) {
                    // Uses the deepest level with a non-zero id: a city id of 0 means only a
                    // province was chosen, and an area id of 0 means the city is the answer. For
                    // example, province 11 with city 0 sets area_id to 11; choosing it again sends
                    // nothing, because area_id already equals 11.
                    if (city.getId() == 0) {
                        if (area_id != province.getId()) {
                            area_id = province.getId();
                            updateArea();
                        }
                    } else if (area.getId() == 0) {
                        if (area_id != city.getId()) {
                            area_id = city.getId();
                            updateArea();
                        }
                    } else if (area_id != area.getId()) {
                        area_id = area.getId();
                        updateArea();
                    }

                }
            });
        }
        areaSelector.show(profileBinding.getRoot());
    }

    private void updateArea() {
        modifyUserProfile(new HttpParam("area_id", area_id));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code is handled. A matching result without data shows a
        // no-data toast, and other request codes are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                if (requestCode == SELECT_AVATAR) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // Takes the first item, since the picker was asked for a single image.
                    ImageItem imageItem = images.get(0);
                    postAvatarUrl(imageItem.path);
                }
            } else {
                Toast toast = Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT);
                VdsAgent.showToast(toast);
            }
        }
    }

    private void postAvatarUrl(String path) {
        // The file is compressed before upload. The loading dialog here covers only the upload;
        // modifyUserProfile shows its own dialog for the second request.
        UserIndex.getRepo().postImage(Compress.compressAvatarImage(this, new File(path)), new XApiCallBack<ImageRes>() {
            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ImageRes imageRes) {
                cancelLoadingDialog();
                HttpParam httpParam = new HttpParam("avatar_url", imageRes.path);
                modifyUserProfile(httpParam);

            }

            @Override
            public void onError(ApiError apiError) {
                cancelLoadingDialog();
                // The base callback's error handling runs before the upload-failed toast.
                super.onError(apiError);
                XToast.toast("上传失败");
            }
        });
    }


    /**
     * Wraps a single field in a list, so every edit goes through the same list-based request.
     */
    private void modifyUserProfile(HttpParam httpParam) {
        ArrayList<HttpParam> params = new ArrayList<>();
        params.add(httpParam);
        modifyUserProfile(params);
    }

    /**
     * On success the response becomes both the session and the local profile, and then the fields
     * are redrawn. On error only area_id is cleared, so the next area selection is sent again.
     */
    private void modifyUserProfile(ArrayList<HttpParam> params) {
        UserIndex.getRepo().updateMyProfile(params, new XApiCallBack<UserProfile>() {
            @Override
            public void onStart() {
                showLoadingDialog();
                super.onStart();
            }

            @Override
            public void onSuccess(UserProfile userProfile) {
                cancelLoadingDialog();
                super.onSuccess(userProfile);
                // The response is stored in the session and kept as the local snapshot, so later
                // dialogs are seeded with the values the server returned.
                Session.SaveSession(userProfile);
                userProfileOrigin = userProfile;
                resetData();
            }

            @Override
            public void onError(ApiError apiError) {
                cancelLoadingDialog();
                super.onError(apiError);
                area_id = 0;
            }
        });
    }
}
