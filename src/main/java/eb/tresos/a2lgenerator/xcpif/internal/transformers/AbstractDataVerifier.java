/*
 * Runs the checks on XCP configuration contexts before A2L generation. Subclasses supply the
 * required and optional checks, and verify runs them in that order, returning the first non-null
 * status; null means both passed. The constructor reads XcpGeneral from the XCP context, so that
 * context must not be null.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;

import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;

/**
 * Base class for verifying the XCP configuration data used for A2L generation.
 */
public abstract class AbstractDataVerifier {
	protected DCtxt xcpCtx;
	protected DCtxt xcpGeneral;
	protected DCtxt xcpConnConfig;

	public AbstractDataVerifier(DCtxt xcpCtx, DCtxt xcpConnConfig) {
		this.xcpCtx = xcpCtx;
		this.xcpGeneral = xcpCtx.get("XcpGeneral");
		this.xcpConnConfig = xcpConnConfig;
	}

	public abstract A2lGenerationOperationStatus verifyOptionalData();

	public abstract A2lGenerationOperationStatus verifyRequiredData();

	public A2lGenerationOperationStatus getErrorStatus(String path) {
		return A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_XCP_PARAMETER(path);
	}

	public A2lGenerationOperationStatus getWarningStatus(String path) {
		return A2lGenerationOperationStatus.A2L_GEN_WARN_OPTIONAL_XCP_PARAMETER(path);
	}

	public A2lGenerationOperationStatus getErrorStatusRequired(String path) {
		return A2lGenerationOperationStatus.A2L_GEN_ERROR_STATIC_ADDR_NOT_DEFINED(path);
	}

	/**
	 * Both overloads return true exactly when the argument is null, so an empty string counts as
	 * present and callers add isEmpty tests where an empty value matters.
	 */
	public boolean nullCheck(DCtxt paramaterToChk) {
		boolean isnull = false;

		if(paramaterToChk == null) {
			isnull = true;
		}

		return isnull;
	}

	public boolean nullCheck(String paramaterToChk) {
		boolean isnull = false;

		if(paramaterToChk == null) {
			isnull = true;
		}

		return isnull;
	}

	/**
	 * Required data is checked first, so an error there hides any finding in the optional data.
	 */
	public A2lGenerationOperationStatus verify() {
		A2lGenerationOperationStatus status;

		status = verifyRequiredData();
		if(status != null){
			return status;
		}

		status = verifyOptionalData();
		if(status != null){
			return status;
		}

		return null;
	}
}
