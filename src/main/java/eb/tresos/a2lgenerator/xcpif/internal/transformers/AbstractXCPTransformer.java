/*
 * Holds the XCP, XcpGeneral and connection contexts and the push event that concrete XCP
 * transformers share, with XcpGeneral looked up from the XCP context at construction.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

public abstract class AbstractXCPTransformer implements IXCP {
	protected DCtxt xcpCtx;
	protected DCtxt xcpGeneral;
    protected DCtxt xcpConnConfig;
    protected A2LGeneratorPushEvent a2lpushEvent;

	public AbstractXCPTransformer(DCtxt xcpCtx, DCtxt xcpConnConfig,A2LGeneratorPushEvent a2lpushEvent) {
		this.xcpCtx      = xcpCtx;
		// xcpCtx must not be null, since get is called on it here.
		this.xcpGeneral  = xcpCtx.get("XcpGeneral");
        this.xcpConnConfig = xcpConnConfig;
        this.a2lpushEvent = a2lpushEvent ;
	}
}
