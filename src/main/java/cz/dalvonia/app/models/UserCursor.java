/*
 * Writes User objects into an ObjectBox store for the Box API, which obtains it through the nested
 * Factory named in User_. Each put passes field values keyed by property ids cached from User_ in
 * two native collect calls that together form one object. It then copies the id the store assigns
 * back into the entity.
 */
package cz.dalvonia.app.models;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

import io.objectbox.internal.CursorFactory;

@io.objectbox.annotation.apihint.Internal
public final class UserCursor extends Cursor<User> {

  @Override
  public final long getId(User entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Referenced by User_.__CURSOR_FACTORY; creates one cursor for a given transaction and native
   * cursor handle.
   */
  static final class Factory implements CursorFactory<User> {
    @Override
    public Cursor<User> createCursor(io.objectbox.Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
      return new UserCursor(tx, cursorHandle, boxStoreForEntities);
    }
  }

  private static final User_.UserIdGetter ID_GETTER = User_.__ID_GETTER;


  /**
   * Property ids are cached once from User_ so put does not look them up on each call; for
   * example, __ID_birth is 2.
   */
  private final static int __ID_birth = User_.birth.id;
  private final static int __ID_email = User_.email.id;
  private final static int __ID_gender = User_.gender.id;
  private final static int __ID_mobile = User_.mobile.id;
  private final static int __ID_profession = User_.profession.id;
  private final static int __ID_transportID = User_.transportID.id;
  private final static int __ID_isicNumber = User_.isicNumber.id;
  private final static int __ID_userID = User_.userID.id;
  private final static int __ID_recID = User_.recID.id;
  private final static int __ID_sendInvoice = User_.sendInvoice.id;

  public UserCursor(io.objectbox.Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, User_.__INSTANCE, boxStore);
  }

  @Override
  public final long put(User entity) {
    String email = entity.email;
    // A null string is passed with property id 0, which marks that slot as unused, so no value is
    // written for it.
    int __id2 = email != null ? __ID_email : 0;
    String gender = entity.gender;
    int __id3 = gender != null ? __ID_gender : 0;
    String mobile = entity.mobile;
    int __id4 = mobile != null ? __ID_mobile : 0;
    String profession = entity.profession;
    int __id5 = profession != null ? __ID_profession : 0;

    // The first call starts the object with PUT_FLAG_FIRST and id 0 and carries four of the seven
    // strings; it must come before the completing call.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id2, email, __id3, gender, __id4, mobile, __id5, profession);

    String transportID = entity.transportID;
    int __id6 = transportID != null ? __ID_transportID : 0;
    String isicNumber = entity.isicNumber;
    int __id7 = isicNumber != null ? __ID_isicNumber : 0;
    String userID = entity.userID;
    int __id8 = userID != null ? __ID_userID : 0;

    // The second call finishes the object with PUT_FLAG_COMPLETE and the entity's real id, adding
    // the remaining strings and the three scalars, with the boolean sent as 1 or 0. Unused slots
    // are filled with id 0.
    long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
        __id6, transportID, __id7, isicNumber, __id8, userID, 0, null,
        __ID_birth, entity.birth, __ID_recID, entity.recID, __ID_sendInvoice, entity.sendInvoice ? 1 : 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // Writing the returned id back means a later put of the same object updates it instead of
    // inserting a new one.
    entity.id = __assignedId;
    return __assignedId;
  }
}
