/*
 * Stand-in for the host tool's AUTOSAR model type ISwCalprmAxis.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter;

public class ISwCalprmAxis {

	private ISwCalprmAxisTypeProps swCalprmAxisTypeProps;
	private SwCalprmAxisCategory category;

	public ISwCalprmAxisTypeProps getSwCalprmAxisTypeProps() {
		return swCalprmAxisTypeProps;
	}

	public void setSwCalprmAxisTypeProps(ISwCalprmAxisTypeProps swCalprmAxisTypeProps) {
		this.swCalprmAxisTypeProps = swCalprmAxisTypeProps;
	}

	public SwCalprmAxisCategory getCategory() {
		return category;
	}

	public void setCategory(SwCalprmAxisCategory category) {
		this.category = category;
	}
}
