/*
 * Tests profile editing end to end: it logs in, opens the main screen and the edit screen, then
 * sets a new avatar and a new name. For the avatar, a generated photo is passed as a picker result
 * to the album activity. The album's result goes back to the edit screen and then through
 * SettingsTesting.crop. The upload then shows in Room as an avatar URL under this server's uploads
 * path. For the name, the editor is opened from the edit screen's start intent and saved. The name
 * is then read from Room, from the edit screen's row and from the main screen.
 */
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;

/** Editing the profile: the avatar picked, cropped, uploaded and saved; the name saved. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // main is kept open so its name label can be checked after the edit.
        MainActivity main = SettingsTesting.openMain();
        EditInfoActivity edit = open(EditInfoActivity.class);
        // value reads the text shown in the row; before any edit it holds the seeded driver name.
        assertEquals("张师傅", value(edit, R.id.edit_info_user_name_siv));

        // the album (the platform picker behind it answers with a photo), then the crop
        click(edit, R.id.edit_info_my_avatar_uiv);
        // Taken as a for-result request so that its answer can later be delivered under the same
        // intent.
        ShadowActivity.IntentForResult album = shadowOf(edit).getNextStartedActivityForResult();
        // The album activity is actually built from that intent. It makes its own for-result
        // request to the platform picker, and that request is answered next.
        Activity picker = Robolectric.buildActivity(EasyPhotosActivity.class, album.intent).setup().get();
        File photo = SettingsTesting.photo(new File(edit.getCacheDir(), "photo.jpg"), 320, 240, "");
        // Answers the album's pending picker request with RESULT_OK and the photo's file Uri.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The album's result code and data are handed to the edit screen as the answer to its
        // album request.
        shadowOf(edit).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The edit screen's next for-result start is the crop, which SettingsTesting.crop
        // completes.
        SettingsTesting.crop(edit, shadowOf(edit).getNextStartedActivityForResult().intent);

        // The avatar reaches Room only after the upload answers, so the wait is on a non-empty
        // avatar rather than on a view.
        waitFor(() -> user(edit).getAvatar() != null && !user(edit).getAvatar().isEmpty());
        // The stored avatar must be a URL on this server under uploads/, not a local path.
        assertTrue(user(edit).getAvatar().startsWith(backend.baseUrl() + "uploads/"));

        click(edit, R.id.edit_info_user_name_siv);
        // The name editor is built from the intent the edit screen started, so it receives
        // whatever extras the edit screen put in.
        EditUserNameActivity name = SettingsTesting.open(shadowOf(edit).getNextStartedActivity());
        type(name, R.id.edit_user_name_input_et, "李师傅");
        // The title bar's right text is the save action; the editor finishing marks that the save
        // was answered.
        click(name, R.id.title_bar_right_text_view);
        waitFor(name::isFinishing);
        // The new name must appear in Room, on the edit screen's row and on the already open main
        // screen.
        assertEquals("李师傅", user(edit).getName());
        assertEquals("李师傅", value(edit, R.id.edit_info_user_name_siv));
        assertEquals("李师傅", ((TextView) main.findViewById(R.id.main_driver_name_tv)).getText().toString());
    }

    /**
     * Always reads user id 1, which these tests take to be the seeded driver that logIn signs in.
     */
    private static UserBean user(Activity activity) {
        return AppDatabase.getInstance(activity).userDao().findById(1L);
    }
}
