package com.jalravel.driver.ui.activity;

import static com.jalravel.driver.ui.activity.SettingsTesting.backend;
import static com.jalravel.driver.ui.activity.SettingsTesting.click;
import static com.jalravel.driver.ui.activity.SettingsTesting.logIn;
import static com.jalravel.driver.ui.activity.SettingsTesting.open;
import static com.jalravel.driver.ui.activity.SettingsTesting.type;
import static com.jalravel.driver.ui.activity.SettingsTesting.value;
import static com.jalravel.driver.ui.activity.SettingsTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.jalravel.driver.R;
import com.jalravel.driver.common.db.AppDatabase;
import com.jalravel.driver.common.db.bean.UserBean;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Editing the profile: the avatar picked, cropped, uploaded and saved; the name saved. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() throws IOException {
        SettingsTesting.setUp();
    }

    @After
    public void tearDown() {
        SettingsTesting.tearDown();
    }

    @Test
    public void avatarAndNameAreSavedAndFollowedByRoomAndTheMainScreen() throws IOException {
        logIn(SettingsTesting.PASSWORD);
        MainActivity main = SettingsTesting.openMain();
        EditInfoActivity edit = open(EditInfoActivity.class);
        assertEquals("张师傅", value(edit, R.id.edit_info_user_name_siv));

        // the album (the platform picker behind it answers with a photo), then the crop
        click(edit, R.id.edit_info_my_avatar_uiv);
        ShadowActivity.IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(EasyPhotosActivity.class, album.intent).setup().get();
        File photo = write(new File(edit.getCacheDir(), "photo.jpg"));
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(edit).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        write(new File(cropped.getPath()));
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));

        waitFor(() -> user(edit).getAvatar() != null && !user(edit).getAvatar().isEmpty());
        assertTrue(user(edit).getAvatar().startsWith(backend.baseUrl() + "uploads/"));

        click(edit, R.id.edit_info_user_name_siv);
        EditUserNameActivity name = SettingsTesting.open(shadowOf(edit).getNextStartedActivity());
        type(name, R.id.edit_user_name_input_et, "李师傅");
        click(name, R.id.title_bar_right_text_view);
        waitFor(name::isFinishing);
        assertEquals("李师傅", user(edit).getName());
        assertEquals("李师傅", value(edit, R.id.edit_info_user_name_siv));
        assertEquals("李师傅", ((TextView) main.findViewById(R.id.main_driver_name_tv)).getText().toString());
    }

    private static UserBean user(Activity activity) {
        return AppDatabase.getInstance(activity).userDao().findById(1L);
    }

    private static File write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }
}
