package eb.tresos.a2l.internal.model.impl;

import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.datatype.computationmethod.ICompuMethod;

import eb.tresos.a2l.internal.model.IEntity;
import eb.tresos.a2l.xcpif.internal.model.IFData;
import eb.tresos.a2l.xcpif.internal.model.IFDataXcp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Module of a project that collects measurements, characteristics, computation methods, record
 * layouts, units and interface data. Insertion order is kept in every collection.
 */
public class A2LModule implements IEntity {

    private String name;
    private List<Measurement> measurements = new ArrayList<>();
    private List<Characteristic> characteristics = new ArrayList<>();
    /**
     * Keyed by the source computation method, so each source method maps to one module method;
     * adding the same key again replaces the earlier value, and LinkedHashMap keeps the first
     * insertion position.
     */
    private Map<ICompuMethod, CompuMethod> compuMethods = new LinkedHashMap<>();
    private List<RecordLayout> recordLayouts = new ArrayList<>();
    private List<AbstractUnit> units = new ArrayList<>();
    private List<IFData> ifDatas = new ArrayList<>();
    /**
     * Unlike the other lists, these two are exposed only as read-only views and are filled through
     * their add methods.
     */
    private List<AxisDescParameters> axisPoints = new LinkedList<>();
    private List<AxisRecordLayout> axisRecordLayouts = new LinkedList<>();
    
    private ModuleParameters moduleParameters;
    private String longIdentifier;
    /**
     * Whether the project of this module contains a valid data model
     */
    private boolean isProjContainValidDataModel;
    

    /**
     * Factory method creation for A2LModule class
     * 
     * @param name
     *            name of the module
     * @param longIdentifier
     *            long identifier of the module
     * @return
     *          An instance of A2LModule
     */
    public static A2LModule createDefaultInstance(String name, String longIdentifier) {
        A2LModule instance = new A2LModule();
        instance.setName(name);
        instance.setLongIdentifier(longIdentifier);
        return instance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the live list, so callers can change the module content directly.
     */
    public List<Measurement> getMeasurements() {
        return measurements;
    }

    public List<Characteristic> getCharacteristics() {
        return characteristics;
    }

    /**
     * A live view of the map values; it reflects later additions, and removing from it also
     * removes the mapping.
     */
    public Collection<CompuMethod> getCompuMethods() {
        return compuMethods.values();
    }

    public List<RecordLayout> getRecordLayouts() {
        return recordLayouts;
    }

    public void addMeasurement(Measurement measurement) {
        this.measurements.add(measurement);
    }

    public void addCharacteristic(Characteristic characteristic) {
        this.characteristics.add(characteristic);
    }

    /**
     * A second call with the same source method overwrites the earlier module method.
     */
    public void addCompuMethod(ICompuMethod arCompuMethod, CompuMethod a2lCompuMethod) {
        this.compuMethods.put(arCompuMethod, a2lCompuMethod);
    }

    public void addRecordLayout(final RecordLayout recordLayout) {
        this.recordLayouts.add(recordLayout);
    }

    public String getLongIdentifier() {
        return longIdentifier;
    }

    public void setLongIdentifier(String longIdentifier) {
        this.longIdentifier = longIdentifier;
    }

    /**
     * Returns null when no module method has been bound to this source method.
     */
    public CompuMethod getBoundComputMethod(ICompuMethod arCompuMethod) {
        return compuMethods.get(arCompuMethod);
    }

    /**
     * Only XCP interface data can be added, although the getter returns the wider IFData type.
     */
    public void add(IFDataXcp ifData) {
        this.ifDatas.add(ifData);
    }

    public List<IFData> getIFDatas() {
        return this.ifDatas;
    }

    /**
     * Units, interface data, axis points and axis record layouts are not checked, so a module
     * holding only those still counts as empty.
     */
    public boolean isEmpty() {
        return getMeasurements().isEmpty() &&
               getCharacteristics().isEmpty() &&
               getCompuMethods().isEmpty() &&
               getRecordLayouts().isEmpty();
    }

    public void setModuleParameters(ModuleParameters moduleParameters) {
        this.moduleParameters = moduleParameters;
    }

    public ModuleParameters getModPars() {
        return moduleParameters;
    }

    /**
     * Adds the list of units. The units added to the list should be distinct. No duplicate units will be added.
     * @param unit A list containing instances of abstract unit
     */
    public void addUnit(List<? extends AbstractUnit> unit) {
        // Units whose name already exists in the module are dropped. Duplicates inside the given
        // list are not filtered, because the check only looks at units already stored.
        this.units.addAll(getUniqueUnits(unit));
    }

    /**
     * Gets the units of the @param unit whose names (ignoring case) are not yet present in this module
     * @param unit A list containing instances of abstract unit
     * @return A list of units not yet present in this module.
     */
    private List<AbstractUnit> getUniqueUnits(List<? extends AbstractUnit> unit) {
        // Quadratic scan: every new unit is compared with every stored unit.
        List<AbstractUnit> uniqueElements = new ArrayList<>();

        for (AbstractUnit newUnit : unit) {
            boolean found = false;
            for (AbstractUnit oldUnit : units) {
                
                // The comparison ignores case, so "Nm" and "NM" count as the same unit. A null
                // name on the new unit throws NullPointerException.
                if(newUnit.getName().equalsIgnoreCase(oldUnit.getName())) {
                    found = true;
                    break;
                }
            }
            if(!found) {
                uniqueElements.add(newUnit);
            }
        }
        return uniqueElements;
    }

    /**
     * @return the list of units
     */
    public List<AbstractUnit> getUnits() {
        // The read-only view blocks addUnit from being bypassed, which keeps names free of
        // duplicates.
        return Collections.unmodifiableList(units);
    }

    public boolean isProjContainValidDataModel() {
        return isProjContainValidDataModel;
    }

    public void setProjContainValidDataModel(boolean isProjContainValidDataModel) {
        this.isProjContainValidDataModel = isProjContainValidDataModel;
    }

    public List<AxisDescParameters> getAxisPoints() {
        return Collections.unmodifiableList(axisPoints);
    }

    public void addAxisPoint(AxisDescParameters axisPoint) {
        this.axisPoints.add(axisPoint);
    }

    public List<AxisRecordLayout> getAxisRecordLayouts() {
        return Collections.unmodifiableList(axisRecordLayouts);
    }

    public void addAxisRecordLayout(AxisRecordLayout axisRecordLayout) {
        this.axisRecordLayouts.add(axisRecordLayout);
    }
    
}
