/*
 * Builds an AgreementsManager by hand and wires its collaborators in init: the shared API clients
 * and event bus for the given context, and a BackgroundRequestExecutor bound to the same context
 * and owner. The constructor is private, so create is the only way to get one.
 */
package app.util;

import android.content.Context;

import app.dalvonia.core.ApiClientsImpl;
import app.dalvonia.core.SafeEventBusImpl;

public final class AgreementsManagerComponent extends AgreementsManager {
  private Context context4;
  private Object owner;

  private AgreementsManagerComponent(Context context4, Object owner) {
    super();
    this.context4 = context4;
    this.owner = owner;
    init();
  }

  private void init() {
    serviceFactory = ApiClientsImpl.getInstance(context4);
    requestExecutor = BackgroundRequestExecutor.create(context4, owner);
    bus = SafeEventBusImpl.getInstance(context4);
    context = context4;
  }

  public static AgreementsManagerComponent create(Context context, Object owner) {
    return new AgreementsManagerComponent(context, owner);
  }
}
