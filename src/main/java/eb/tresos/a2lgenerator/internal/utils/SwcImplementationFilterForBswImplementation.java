package eb.tresos.a2lgenerator.internal.utils;

import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswbehavior.IBswInternalBehavior;
import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswimplementation.IBswImplementation;
import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswoverview.IBswModuleDescription;

import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * Filters BswImplementations, keeping those of the rte module
 * 
 */
public class SwcImplementationFilterForBswImplementation {
    
    private Set<IBswImplementation> impls;

    /** 
     * constructor to get implementation entities
     *  
     * @param impls
     * 				set of bsw implementation entities
     */
    public SwcImplementationFilterForBswImplementation(Set<IBswImplementation> impls){
        this.impls = impls;
    }
    
    /**
     * execute method provides implementation entities whose module
     * is rte only.
     * 
     * @param a2lEvent
     * 				A2LGeneratorPushEvent.
     * @return set of implementation entities
     */
    public Set<IBswImplementation> execute(A2LGeneratorPushEvent a2lEvent) {
        // A fresh set is returned; the set given to the constructor is not modified.
        Set<IBswImplementation> result = new HashSet<IBswImplementation>();
        for(IBswImplementation bswImp : impls){
            IBswInternalBehavior internalBehavior = bswImp.getBehavior();
            // Implementations lacking a behavior or module description are reported once each and
            // left out of the result.
            if (internalBehavior != null
                    && bswImp.getBehavior().getBswModuleDescription() != null) {

                IBswModuleDescription mdule = internalBehavior.getBswModuleDescription();
                // The module short name is compared ignoring case, so "RTE" and "Rte" both match;
                // a null short name simply fails the test.
                if ("rte".equalsIgnoreCase(mdule.getShortName())) {
                    result.add(bswImp);
                }
            } else {
                a2lEvent
                        .addMessage(A2lGenerationOperationStatus
                                .A2L_GEN_ERROR_INVALID_INTERNALBEHAVIOUR_REF());
            }
        }
        return result;
    }
    
    
}
