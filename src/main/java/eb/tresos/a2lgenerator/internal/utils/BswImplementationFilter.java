/*
 * Filters a set of BSW implementations, given once at construction, down to those whose internal
 * behavior refers to a module description with a short name other than "rte" in any letter case.
 * An implementation with no behavior or no module description is left out, and each one adds an
 * invalid-internal-behaviour error to the push event passed to execute.
 */
package eb.tresos.a2lgenerator.internal.utils;

import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswbehavior.IBswInternalBehavior;
import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswimplementation.IBswImplementation;
import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswoverview.IBswModuleDescription;

import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * Filters bswImplement to remove RTE
 * 
 */
public class BswImplementationFilter {

    /**
     * The constructor stores the caller's set itself, so execute sees any change the caller makes
     * to it between calls.
     */
    private Set<IBswImplementation> impls;

    /**
     * BswImplementationFilter
     * 
     * @param impls
     */
    public BswImplementationFilter(Set<IBswImplementation> impls) {

        this.impls = impls;
    }

    /**
     * Apply the filter
     * 
     * @param a2lEvent
     * @return Set of IBswImplementation
     */
    public Set<IBswImplementation> execute(A2LGeneratorPushEvent a2lEvent) {

        // Each call builds a new result set and leaves the stored set unchanged.
        Set<IBswImplementation> result = new HashSet<>();
        for (IBswImplementation bswImp : this.impls) {
            IBswInternalBehavior internalBehavior = bswImp.getBehavior();
            if (internalBehavior != null && bswImp.getBehavior().getBswModuleDescription() != null) {
                IBswModuleDescription moduleDescription = internalBehavior.getBswModuleDescription();
                // The literal is the receiver, so a null short name gives false from
                // equalsIgnoreCase and that implementation is kept.
                if(!("rte").equalsIgnoreCase(moduleDescription.getShortName())) {
                    result.add(bswImp);
                }
            } else {
                a2lEvent.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_INTERNALBEHAVIOUR_REF());
            }
        }
        return result;
    }
}
