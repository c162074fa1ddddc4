/*
 * Holds a user's profile and derives display strings from it. Names fall back from real name to
 * nickname to masked phone, the area prefers the structured tree over the plain name, and gender
 * maps to a display label. loadAvatar draws avatar_url into an ImageView.
 */
package com.raldania.gongchengbing.user.model;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.raldania.gongchengbing.R;
import com.raldania.gongchengbing.gcb.model.XModel;
import com.raldania.gongchengbing.machine.model.AreaTree;
import com.raldania.gongchengbing.provider.model.Provider;
import com.raldania.library.utils.XString;

public class UserProfile extends XModel {
    public static final String MALE = "male";
    public static final String FEMALE = "female";
    public static final String UNKNOWN = "unknown";

    public int id;
    public String avatar_url;
    public String nick_name;
    public String gender;
    public String area_name;
    public AreaTree area_tree;
    public String member_phone;
    public Provider provider;
    public String first_name;
    public String last_name;
    public String phone;

    @Override
    public int GetId() {
        return id;
    }

    public String XGetShowName() {
        return XString.IsEmpty(nick_name) ? XGetPhone() : nick_name;
    }

    public String XGetContactName() {
        return nick_name;
    }

    public String XGetSelfName() {
        String name = XGetRealName();
        // A first or last name, when either is set, wins over the nickname and the masked phone.
        if (!XString.IsEmpty(name)) return name;

        return XGetShowName();
    }

    public String XGetPhone() {
        // Keeps the first three and last four digits of any eleven-digit run, so 13812345678
        // becomes 138****5678. phone is tried before member_phone, and with neither set the result
        // is eleven asterisks.
        if (!XString.IsEmpty(phone)) return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        if (!XString.IsEmpty(member_phone))
            return member_phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");

        return "***********";
    }

    public void loadAvatar(Context context, ImageView headView) {
        // Clearing first stops an earlier load from landing in a reused view. The placeholder
        // shows until avatar_url finishes loading.
        Glide.clear(headView);
        Glide.with(context).load(avatar_url).placeholder(R.mipmap.pic_my_head).into(headView);
    }

    public String XGetRealName() {
        // Null parts count as empty and are joined with no space, so two nulls give an empty
        // string.
        return (first_name == null ? "" : first_name) + (last_name == null ? "" : last_name);
    }

    public String XGetArea() {
        return area_tree == null ?
                area_name :
                area_tree.xGetProvince() + " " + area_tree.xGetCity() + " " + area_tree.xGetCounty();
    }

    public String XGetGender() {
        // The emptiness check comes first because switching on a null string would throw. UNKNOWN,
        // like any other value, falls to the default label.
        if (XString.IsEmpty(gender)) return "保密";
        switch (gender) {
            case MALE:
                return "男";
            case FEMALE:
                return "女";
            default:
                return "保密";
        }
    }
}
