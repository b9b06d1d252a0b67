package eb.tresos.a2lgenerator.internal.transformers;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout.ISwRecordLayout;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout.ISwRecordLayoutGroup;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.recordlayout.ISwRecordLayoutV;

import eb.tresos.a2l.internal.model.A2LType;
import eb.tresos.a2l.internal.model.IndexMode;
import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.FuncValues;
import eb.tresos.a2l.internal.model.impl.RecordLayout;
import eb.tresos.a2lgenerator.internal.utils.TypeGenerator;

import java.util.Collection;
import java.util.Collections;

/**
 * Gives the RECORD_LAYOUT of a characteristic's values and registers it in the module once per
 * name. With an A2L type the layout holds one value of that type; without one (CURVE, MAP,
 * CUBOID) it is read from the instance's record layout, whose last group holds the values.
 */
class RecordLayoutTransformer implements ITransformer<RecordLayout> {

	private static final String RECORD_LAYOUT_PREFIX = "RL.FNC.";
	private static final String VALUE_POSITION = "1";
	private static final String DIRECT = "DIRECT";

	private A2LType type;
	private A2LModule module;
	private IMcDataInstance dataInstance;

	RecordLayoutTransformer(A2LType type, A2LModule module, IMcDataInstance dataInstance) {
		this.type = type;
		this.module = module;
		this.dataInstance = dataInstance;
	}

	@Override
	public Collection<RecordLayout> run() {
		final RecordLayout recordLayout = new RecordLayout();
		final FuncValues funcValues = new FuncValues();
		recordLayout.setFncValues(funcValues);
		if (type != null) {
			// For example, UWORD gives "RL.FNC.UWORD.ROW_DIR", so all values of one type share a
			// single layout.
			recordLayout.setName(RECORD_LAYOUT_PREFIX + type.name() + "." + IndexMode.ROW_DIR.name());
			funcValues.setType(type);
			funcValues.setIndexMode(IndexMode.ROW_DIR);
		} else {
			ISwRecordLayout swRecordLayout = dataInstance.getResultingProperties().getSwRecordLayout();
			// Without a record layout the values stay unset, which the characteristic reports.
			if (swRecordLayout == null) {
				return Collections.singletonList(recordLayout);
			}
			recordLayout.setName(swRecordLayout.getShortName());
			ISwRecordLayoutGroup valueGroup = swRecordLayout.getSwRecordLayoutGroup();
			// The for-each reads the collection once from the top group. It therefore picks the
			// top group's last direct subgroup, or keeps the top group if it has none.
			for (ISwRecordLayoutGroup group : valueGroup.getSwRecordLayoutGroups()) {
				valueGroup = group;
			}
			// Only the first V of the group is read; an empty group throws NoSuchElementException.
			ISwRecordLayoutV recordLayoutV = valueGroup.getSwRecordLayoutVs().iterator().next();
			funcValues.setType(TypeGenerator.getType(recordLayoutV.getBaseType().getNativeDeclaration()));
			// A category naming no index mode leaves the mode null.
			funcValues.setIndexMode(getIndexMode(valueGroup.getCategory()));
		}
		// Values sit at position 1 with direct addressing, as in "FNC_VALUES 1 UWORD ROW_DIR
		// DIRECT".
		funcValues.setPosition(VALUE_POSITION);
		funcValues.setAddressType(DIRECT);
		// Same-named layouts collapse into the first one registered, so each RECORD_LAYOUT is
		// written once.
		return Collections.singletonList(register(recordLayout));
	}

	/**
	 * The text after the last colon of the category names the index mode; null if it names none.
	 */
	private IndexMode getIndexMode(String category) {
		// A null category is treated as "" and matches nothing. A category such as
		// "...:COLUMN_DIR" gives COLUMN_DIR.
		String[] parts = category == null ? new String[] { "" } : category.split(":");
		for (IndexMode mode : IndexMode.values()) {
			if (mode.name().equals(parts[parts.length - 1])) {
				return mode;
			}
		}
		return null;
	}

	/**
	 * Returns the layout already registered under the same name, else registers this one.
	 */
	private RecordLayout register(RecordLayout recordLayout) {
		for (RecordLayout registered : module.getRecordLayouts()) {
			// Exact name match; the first registered layout wins.
			if (registered.getName().equals(recordLayout.getName())) {
				return registered;
			}
		}
		module.addRecordLayout(recordLayout);
		return recordLayout;
	}
}
