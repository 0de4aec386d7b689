/*
 * Describes the User entity to ObjectBox: its name and entity id, a Property object for each
 * stored field, the cursor factory and how to read an object's id. UserCursor reads the property
 * ids from here when it writes, and queries can use the public Property fields as criteria. The
 * static fields depend on declaration order because each Property takes __INSTANCE.
 */
package cz.dalvonia.app.models;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class User_ implements EntityInfo<User> {

  public static final String __DB_NAME = "User";

  public static final int __ENTITY_ID = 3;

  public static final String __ENTITY_NAME = "User";

  public static final Class<User> __ENTITY_CLASS = User.class;

  public static final CursorFactory<User> __CURSOR_FACTORY = new UserCursor.Factory();
  static final UserIdGetter __ID_GETTER = new UserIdGetter();
  /**
   * Must be created before the Property fields below, which pass it to their constructors; if it
   * were declared later, they would receive null.
   */
  public final static User_ __INSTANCE = new User_();

  /**
   * The arguments are the owner, the position in __ALL_PROPERTIES, the property id, the type and
   * the name. The trailing true and "id" mark this as the id property and give its database name.
   */
  public static final Property<User> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<User> birth =
      new Property<>(__INSTANCE, 1, 2, int.class, "birth");

  public static final Property<User> email =
      new Property<>(__INSTANCE, 2, 3, String.class, "email");

  public static final Property<User> gender =
      new Property<>(__INSTANCE, 3, 4, String.class, "gender");

  public static final Property<User> mobile =
      new Property<>(__INSTANCE, 4, 5, String.class, "mobile");

  /**
   * Property ids are not in field order: profession is 8 and isicNumber is 15. UserCursor stores
   * values under these ids, so they must stay as they are for existing data to line up.
   */
  public static final Property<User> profession =
      new Property<>(__INSTANCE, 5, 8, String.class, "profession");

  public static final Property<User> transportID =
      new Property<>(__INSTANCE, 6, 11, String.class, "transportID");

  public static final Property<User> isicNumber =
      new Property<>(__INSTANCE, 7, 15, String.class, "isicNumber");

  public static final Property<User> userID =
      new Property<>(__INSTANCE, 8, 12, String.class, "userID");

  public static final Property<User> recID =
      new Property<>(__INSTANCE, 9, 9, int.class, "recID");

  public static final Property<User> sendInvoice =
      new Property<>(__INSTANCE, 10, 13, boolean.class, "sendInvoice");

  /**
   * Lists the properties by position, 0 to 10, matching the second constructor argument of each.
   */
  public static final Property<User>[] __ALL_PROPERTIES = new Property[]{
      id,
      birth,
      email,
      gender,
      mobile,
      profession,
      transportID,
      isicNumber,
      userID,
      recID,
      sendInvoice
  };

  public static final Property<User> __ID_PROPERTY = id;

  @Override
  public Property<User>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  public Property<User> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<User> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<User> getIdGetter() {
    return __ID_GETTER;
  }

  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public Class<User> getEntityClass() {
    return __ENTITY_CLASS;
  }

  /**
   * Reads the id straight from the package-private field; UserCursor.getId goes through this.
   */
  static final class UserIdGetter implements IdGetter<User> {
    @Override
    public long getId(User entity) {
      return entity.id;
    }
  }
}
