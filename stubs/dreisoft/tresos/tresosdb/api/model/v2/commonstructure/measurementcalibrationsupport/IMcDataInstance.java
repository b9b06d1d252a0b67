/*
 * Stand-in for the host tool's AUTOSAR model type IMcDataInstance:
 * the sub elements are keyed by short name, in insertion order.
 */
package dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport;

import dreisoft.tresos.tresosdb.api.model.IEntity;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.ISwDataDefProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.flatmap.IFlatInstanceDescriptor;

import java.util.LinkedHashMap;
import java.util.Map;

public class IMcDataInstance extends IEntity {

	private String shortName;
	private String category;
	private String symbol;
	private long arraySize;
	private ISwDataDefProps resultingProperties;
	private IFlatInstanceDescriptor flatMapEntry;
	private final Map<String, IMcDataInstance> subElements = new LinkedHashMap<>();

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public long getArraySize() {
		return arraySize;
	}

	public void setArraySize(long arraySize) {
		this.arraySize = arraySize;
	}

	public ISwDataDefProps getResultingProperties() {
		return resultingProperties;
	}

	public void setResultingProperties(ISwDataDefProps resultingProperties) {
		this.resultingProperties = resultingProperties;
	}

	public IFlatInstanceDescriptor getFlatMapEntry() {
		return flatMapEntry;
	}

	public void setFlatMapEntry(IFlatInstanceDescriptor flatMapEntry) {
		this.flatMapEntry = flatMapEntry;
	}

	public Map<String, IMcDataInstance> getSubElements() {
		return subElements;
	}
}
