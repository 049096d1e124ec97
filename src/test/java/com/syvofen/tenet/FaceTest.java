/*
 * Exercises the face collection screens: uploading a photo for a household member, turning down
 * bytes that are no image, refusing another house's member, and leaving the start screen when its
 * notice is refused. newOwner adds a user, a house and a member row for a fresh mobile. asMember
 * turns that row into the HouseMember the screens take through the route, and photo writes the
 * file whose path is passed as uploadFilePath. The assertions then read the same row object, which
 * the server changes in place.
 */
package com.syvofen.tenet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syvofen.tenet.bean.house.HouseMember;
import com.syvofen.tenet.module.eldaDex.activity.EldaDexResultActivity;
import com.syvofen.tenet.module.eldaDex.activity.EldaDexStartActivity;
import com.syvofen.tenet.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Face collection: the consent notice, and uploading a member's face photo. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceTest {

    private final Launcher host = new Launcher();
    private final State state = HostRunner.server().state();

    /** A user of its own who owns room burId of Garden Court; answers the user's own member row. */
    private JsonObject newOwner(String mobile, String burId) {
        // deepCopy leaves the seeded user untouched while the copy takes a fresh ruid and the
        // given mobile.
        JsonObject user = state.userByMobile("13800000001").deepCopy();
        user.addProperty("ruid", state.newId());
        user.addProperty("mobile", mobile);
        // The punitId 201 and buId 301 are repeated on the user, house and member rows, which ties
        // them to the same estate and building.
        user.addProperty("punitId", "201");
        state.users.add(user);
        JsonObject house = new JsonObject();
        house.addProperty("id", state.newId());
        house.addProperty("ruid", State.text(user, "ruid"));
        house.addProperty("punitId", "201");
        house.addProperty("buId", "301");
        house.addProperty("burId", burId);
        house.addProperty("type", "1");
        state.houses.add(house);
        JsonObject member = new JsonObject();
        member.addProperty("id", state.newId());
        member.addProperty("punitId", "201");
        member.addProperty("buId", "301");
        member.addProperty("burId", burId);
        member.addProperty("pname", "Owner " + burId);
        member.addProperty("mobile", mobile);
        member.addProperty("type", 1);
        // picState starts at 0. The tests expect "1" after a good upload, "-1" after a bad one and
        // still "0" when the upload is refused.
        member.addProperty("picState", 0);
        member.addProperty("idType", 1);
        state.members.add(member);
        // The member row, not the user, is returned, so a test can watch picState and faceImg
        // change.
        return member;
    }

    private static HouseMember asMember(JsonObject row) {
        HouseMember member = new HouseMember();
        member.setId(State.text(row, "id"));
        // Only id, punitId, burId and idType are carried over; Long.parseLong throws if punitId or
        // burId is not a number.
        member.setPunitId(Long.parseLong(State.text(row, "punitId")));
        member.setBurId(Long.parseLong(State.text(row, "burId")));
        member.setIdType(1);
        return member;
    }

    /** A photo as the camera or the album leaves it: a PNG, or bytes that are no image. */
    private static String photo(String name, boolean image) throws Exception {
        // The file goes in the cache directory under the given name, so a second call with the
        // same name overwrites it.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (image) {
                // A 120×160 bitmap is filled with one colour and compressed as PNG. The quality
                // 100 does not matter for lossless PNG, and the class's NATIVE graphics mode makes
                // compress write real image data.
                Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.rgb(230, 190, 160));
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                // Plain text bytes are written, so the file does not decode as an image whatever
                // its name says.
                out.write("not a photo".getBytes("UTF-8"));
            }
        }
        return file.getAbsolutePath();
    }

    @Test
    public void uploadingAMembersFacePhotoMakesItQualified() throws Exception {
        JsonObject row = newOwner("13800009201", "508");
        // The result screen is opened with initUpload set, the member and the photo's path, so the
        // upload starts with the screen.
        host.logInAndOpen("13800009201", ARouter.getInstance().build("/EldaDex/Result")
                .withSerializable("data", asMember(row)).withBoolean("initUpload", true)
                .withString("uploadFilePath", photo("face1.png", true)));
        host.settle();
        assertEquals(EldaDexResultActivity.class, host.top().controller.get().getClass());
        assertEquals("1", State.text(row, "picState"));
        // The server records a stored file path for the face image.
        assertTrue(State.text(row, "faceImg").contains("/files/face_"));
        assertEquals("人脸信息合格", host.shownText(R.id.status));
    }

    @Test
    public void aPhotoThatIsNoImageIsUnqualified() throws Exception {
        JsonObject row = newOwner("13800009202", "508");
        host.logInAndOpen("13800009202", ARouter.getInstance().build("/EldaDex/Result")
                .withSerializable("data", asMember(row)).withBoolean("initUpload", true)
                .withString("uploadFilePath", photo("face2.jpg", false)));
        host.settle();
        assertEquals("-1", State.text(row, "picState"));
        assertEquals("人脸信息不合格", host.shownText(R.id.status));
    }

    @Test
    public void anotherHousesMemberCannotBeUploaded() throws Exception {
        // The logged-in user owns room 507, but the member belongs to room 506's owner, so the
        // upload is for a house that is not theirs.
        newOwner("13800009203", "507");
        JsonObject other = newOwner("13800009204", "506");
        host.logInAndOpen("13800009203", ARouter.getInstance().build("/EldaDex/Result")
                .withSerializable("data", asMember(other)).withBoolean("initUpload", true)
                .withString("uploadFilePath", photo("face3.png", true)));
        host.settle();
        assertTrue(host.toasts.toString(), host.toasts.contains("人脸上传失败"));
        // picState stays 0, so the row was not changed.
        assertEquals("0", State.text(other, "picState"));
        assertEquals("未采集人脸信息", host.shownText(R.id.status));
    }

    @Test
    public void refusingTheCollectionNoticeClosesTheStartScreen() throws Exception {
        JsonObject row = newOwner("13800009205", "508");
        host.logInAndOpen("13800009205", ARouter.getInstance().build("/EldaDex/Start").withSerializable("data", asMember(row)));
        Activity start = host.top().controller.get();
        assertEquals(EldaDexStartActivity.class, start.getClass());
        // Choosing a photo brings up the collection notice first; settle lets it show.
        host.act("click:choosePhoto");
        host.settle();
        // the notice is up; refusing it leaves the screen
        assertFalse(start.isFinishing());
        host.act("click:tv_refuse");
        host.settle();
        assertTrue(start.isFinishing());
        // The finished activity is also gone from the launcher's stack.
        assertFalse(host.stack.stream().anyMatch(screen -> screen.controller.get() == start));
    }
}
