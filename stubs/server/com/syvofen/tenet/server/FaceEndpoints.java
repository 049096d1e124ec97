// Part of the stand-in for the app's HTTP backend: face collection. uploadFacePic takes a house
// member's face photo (multipart part "file"); the photo is kept under /files/ and becomes the
// member's faceImg. A photo that is not a JPEG or PNG image is kept as unqualified (picState -1);
// a good one is qualified (picState 1). One's own face goes through updateRegUserInfo
// (AccountEndpoints).
package com.syvofen.tenet.server;

import com.google.gson.JsonObject;

import java.util.List;

public class FaceEndpoints implements StandInServer.Endpoints {

    @Override
    public void register(StandInServer server) {
        server.on("uploadFacePic", true, this::uploadFacePic);
    }

    /** punitId, burId, peopleId, idType + part "file": the member's face; answers {picState}. */
    Object uploadFacePic(ApiRequest r) throws ApiException {
        JsonObject house = House2Endpoints.myHouse(r, r.required("punitId"), r.required("burId"));
        JsonObject member = House2Endpoints.member(r.state, house, r.required("peopleId"));
        boolean self = State.text(member, "mobile").equals(State.text(r.user, "mobile"));
        if (!self && !House2Endpoints.isOwner(house)) {
            throw ApiException.fail("只有户主可以采集成员人脸");
        }
        List<ApiRequest.Upload> uploads = r.files.get("file");
        if (uploads == null || uploads.isEmpty() || uploads.get(0).bytes.length == 0) {
            throw ApiException.fail("请上传人脸照片");
        }
        byte[] photo = uploads.get(0).bytes;
        int picState = isImage(photo) ? 1 : -1;
        String name = "face_" + State.text(member, "id") + "_" + r.state.newId() + ".jpg";
        r.state.files.put(name, photo);
        member.addProperty("faceImg", r.state.baseUrl + "/files/" + name);
        member.addProperty("picState", picState);
        JsonObject reply = new JsonObject();
        reply.addProperty("picState", picState);
        reply.addProperty("faceImg", State.text(member, "faceImg"));
        return reply;
    }

    /** JPEG (FF D8) or PNG (89 'P' 'N' 'G') by its first bytes. */
    private static boolean isImage(byte[] b) {
        return b.length > 4 && ((b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8
                || (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G');
    }
}
