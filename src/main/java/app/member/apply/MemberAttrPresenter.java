/*
 * Declares the presenter operations for a member application form: loading attribute options of a
 * given type and sending the collected fields through one of three submit variants.
 * Implementations are also Destroyable.
 */
package app.member.apply;

import com.syvofen.tenet.bean.PeopleAttrType;

import app.base.Destroyable;

/**
 * <pre>
 *     desc   : 家庭成员申请时的属性的Presenter
 * </pre>
 */
public interface MemberAttrPresenter extends Destroyable {

    /**
     * The same PeopleAttrType appears in MemberAttrView.showAttrs, which lets a view tell which
     * request a result answers.
     */
    void loadAttrs(PeopleAttrType attrType);

    void setMemberType(String memberId, int memberType);

    /**
     * Unlike the other two submit variants, this one takes a category and no applyUserIds or
     * applyHouseIds.
     */
    void submitHousehold(int category, String name, String phoneNumber, int usingState, String idNumber,
                         int idType, int kinshipType, String nationType, String birthday, String hobby,
                         String remark, int role, String picUrl, int memberType, String vUser,
                         String validDatetime, String invalidDatetime, String email, String extJson);

    /**
     * Adds the applicant user and house identifiers, passed as strings, to the household field set
     * minus category.
     */
    void submitPeople(String applyUserIds, String applyHouseIds, String name, String phoneNumber, int usingState, String idNumber,
                      int idType, int kinshipType, String nationType, String birthday, String hobby,
                      String remark, int role, String picUrl, int memberType, String vUser, String validDatetime,
                      String invalidDatetime, String email, String extJson);

    /**
     * Same as submitPeople, but it carries idTypeName alongside the numeric idType.
     */
    void submitMember(String applyUserIds, String applyHouseIds, String name, String phoneNumber, int usingState,
                      String idNumber, String idTypeName, int idType, int kinshipType, String nationType,
                      String birthday, String hobby, String remark, int role, String picUrl, int memberType,
                      String vUser, String validDatetime, String invalidDatetime, String email, String extJson);
}
