/*
 * Gathers the axis descriptions of COM axis category for one data instance by delegating to
 * ComAxisDescription. If the instance has sub-elements, each sub-element whose own category
 * matches either COM axis type value, ignoring case, contributes its descriptions. Otherwise the
 * instance itself is tested, using the category of its first calibration axis. An instance without
 * resulting properties adds a no-instances message to the event and gives an empty list.
 */
package eb.tresos.a2lgenerator.internal.transformers;

import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxis;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.calibrationparameter.ISwCalprmAxisSet;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;

import eb.tresos.a2l.internal.model.AxisType;
import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.AxisDescription;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

public class AxisDescriptionHelper {

    private A2LModule              module;
    private IMcDataInstance        mcDataInstance;
    private A2LGeneratorPushEvent event;
     boolean datainstanceValidSubElement = false;
    
    public AxisDescriptionHelper(A2LModule module, IMcDataInstance mcDataInstance, A2LGeneratorPushEvent event) {

        this.module = module;
        this.mcDataInstance = mcDataInstance;
        this.event = event;
    }

    /**
     * Sub-elements that do not match are skipped, and the parent's own axis category is then never
     * checked; no match returns an empty mutable list.
     */
    public Collection<AxisDescription> create() {
        Collection<AxisDescription> descriptions = new LinkedList<AxisDescription>();

        if (isValidSubElement()) {
            Collection<? extends IMcDataInstance> mcDataInstances = mcDataInstance.getSubElements().values();
            for (IMcDataInstance dataInstance : mcDataInstances) {
                if (isComAxisFromSubElement(dataInstance)){
                    descriptions.addAll(new ComAxisDescription(module, dataInstance, event).create());
                }
            }
            return descriptions;
        } else {
            if (isValidMcDataInstance()) {
                if (isComAxis(mcDataInstance))
                    descriptions.addAll(new ComAxisDescription(module, mcDataInstance, event).create());
                return descriptions;
            } else
                event.addMessage(A2lGenerationOperationStatus.A2L_GEN_NO_MC_INSTANCES());
            return Collections.emptyList();
        }

    }

    private boolean isComAxis(IMcDataInstance mcDataInstance) {

        // Unlike isComAxisFromSubElement, this compares the category of the first calibration
        // axis, not the instance's own category.
        return AxisType.COMAXISWITHHYPHEN.getValue().equalsIgnoreCase(AxisDescriptionHelper.getTypeOfCategory(mcDataInstance))
                || AxisType.COMAXISUNDERSCORE.getValue()
                        .equalsIgnoreCase(AxisDescriptionHelper.getTypeOfCategory(mcDataInstance));
    }

    private boolean isValidMcDataInstance() {
        
        return mcDataInstance.getResultingProperties()!= null ? true : false;
    }

    /**
     * Also used by AbstractAxisDescriptionCreator. It needs non-null resulting properties and a
     * non-empty axis set, and it reads the first axis only.
     */
    public static String getTypeOfCategory(IMcDataInstance mcDataInstance) {
        ISwCalprmAxisSet axisSet = mcDataInstance.getResultingProperties().getSwCalprmAxisSet();
        ISwCalprmAxis calPrmaxis = axisSet.getSwCalprmAxiss().iterator().next();
        return calPrmaxis.getCategory().getStringValue();
    }

    
    private boolean isValidSubElement() {
        // getSubElements() must return a non-null map; only a non-empty map of values selects the
        // sub-element path.
        return mcDataInstance.getSubElements().values() != null && !mcDataInstance.getSubElements().values().isEmpty() ? true : false;
    }

    private boolean isComAxisFromSubElement(IMcDataInstance dataInstance) {
        
        return AxisType.COMAXISWITHHYPHEN.getValue().equalsIgnoreCase(dataInstance.getCategory()) || AxisType.COMAXISUNDERSCORE.getValue().equalsIgnoreCase(dataInstance.getCategory()) ; 
            
    }
}
