/*
 * Describes the permission page for voice recording: it sets the page key, title and description,
 * attaches the given Refreshable helper and requests only the RecordAudio permission module.
 */
package app.audio.recorder;

import com.meltevel.community.common.permission.bean.PermissionModule;
import com.meltevel.community.common.util.Utils;

import app.permission.data.PermissionPage;
import app.refresh.Refreshable;

import java.util.ArrayList;
import java.util.List;

public class RecordAudioPermission extends PermissionPage {
	public RecordAudioPermission(Refreshable helper) {
		Utils.getApp();
		setKey("录制权限");
		setTitle("录制语音功能需要开启以上权限");
		setDescription("录制语音");
		setHelper(helper);
		List<PermissionModule> modules = new ArrayList<PermissionModule>();
		modules.add(PermissionModule.RecordAudio);
		setModules(modules);
	}
}
