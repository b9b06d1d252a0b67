/*
 * Stand-in for the host tool's push operation base.
 */
package dreisoft.tresos.guidedconfig.api.pushservice;

public abstract class AbstractConfigurablePushOperation {

	public abstract void doInvoke(AbstractPushEvent event);
}
