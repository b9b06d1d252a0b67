package eb.tresos.a2lgenerator.internal.utils;

import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.tresosdb.api.model.DataModelAccess;
import dreisoft.tresos.tresosdb.api.model.IEntity;
import dreisoft.tresos.tresosdb.api.model.ProjectAccess;
import dreisoft.tresos.tresosdb.api.model.v2.autosartoplevelstructure.IAUTOSAR;
import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswimplementation.IBswImplementation;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcimplementation.ISwcImplementation;

import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.Set;

/**
 * Filters data to SWComponentImplementation or BSWImplementation
 * 
 */
public class ImplementationFilter {

    private A2LGeneratorPushEvent a2lEvent;

    /**
     * Constructor to initialize the class with A2LGeneratorPushEvent
     * 
     * @param event
     *            A2LGeneratorPushEvent
     */
    public ImplementationFilter(A2LGeneratorPushEvent event) {
        a2lEvent = event;
    }

    /**
     * Filters the list of implementation entities to components or bsw entities.
     * The entries in the input lists are modified by given method.
     * 
     * @param result
     *            set of swc implementation entities
     * @param resultB
     *            set of bsw implementation entities
     * 
     */
    public void execute(Set<ISwcImplementation> result,
            Set<IBswImplementation> resultB) {

        APIOperationStatus status = APIOperationStatus.getOkStatus();
        String projectName = a2lEvent.getProjectName();

        // Step 1 : Get the system model file
        IAUTOSAR autosarRoot = a2lEvent.getRootEntity();
        // The event's root entity is preferred; the project is only queried when the event carries
        // none, so a preset root skips the lookup and its status check entirely.
        if (autosarRoot == null) {
            autosarRoot = ProjectAccess.getRootEntity(projectName,
                    IAUTOSAR.class, status);
            // A failed status or a null root both end the run with a message, leaving both result
            // sets untouched.
            if (!status.isOk() || autosarRoot == null) {
                a2lEvent.addMessage(
                        A2lGenerationOperationStatus.A2L_GEN_NO_SYSTEM_MODEL(
                                projectName));
                return;
            }
        }

        // Step 2 : get all swc implementations according to type

        Set<IEntity> valuesForSWCImplementation = DataModelAccess.getEntitiesByType(autosarRoot, ISwcImplementation.class);
        
        // A null or empty query result adds nothing; entries already in the caller's sets are
        // kept, so repeated calls accumulate.
        if(valuesForSWCImplementation != null && !valuesForSWCImplementation.isEmpty()){
            for (IEntity implementation : valuesForSWCImplementation) {
                // The cast relies on getEntitiesByType returning only entities of the requested
                // type.
                result.add((ISwcImplementation)implementation);
            }
        }
        
        // Step 3 : get bswimplementation Entity according to  type
        Set<IEntity> valuesForBSWImplementation = DataModelAccess.getEntitiesByType(autosarRoot, IBswImplementation.class);
        
        if(valuesForBSWImplementation != null && !valuesForBSWImplementation.isEmpty()){
            for (IEntity implementation : valuesForBSWImplementation) {
                // The two queries are independent, so an implementation matching both types would
                // land in both sets.
                resultB.add((IBswImplementation)implementation);
            }
        }
        
    }
}
