package eb.tresos.a2lgenerator.internal.utils;

import dreisoft.tresos.tresosdb.api.model.DataModelAccess;
import dreisoft.tresos.tresosdb.api.model.types.Numerical;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.basetypes.ISwBaseType;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.datadefproperties.ISwDataDefProps;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstr;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.globalconstraints.IDataConstrRule;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcDataInstance;

import eb.tresos.a2l.internal.model.A2LType;
import eb.tresos.a2l.internal.model.CharacteristicType;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;

/** MCDataInstance Verifier is useful to avoid the process of axis
 * 
 */
public class McDataInstanceVerifier {
    
    /**
     * Verifies Mcdata Instance checks the ResultingProperties null or not.
     * Checks base type , lower and upper limits.Checks the native declaration
     * is valid A2L type or not. 
     * @param dataInstance
     *            IMcDataInstance 
     * @return the warning status, or null if the instance is valid.
     */
    public static A2lGenerationOperationStatus verify(IMcDataInstance dataInstance){
        //checks the Resulting properties.
        ISwDataDefProps  resultingProperties = dataInstance.getResultingProperties();
        // Every later check reads these properties, so without them no further check is
        // meaningful.
        if(resultingProperties == null){
            return  A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_MCDATA_INSTANCE(DataModelAccess.getASPath(dataInstance));
        }
        ISwBaseType baseType = null;
        //Check the base type
        
        // Curve, map and cuboid instances skip the base type checks; only scalar-like categories
        // need a base type that maps to an A2L type. The category compare ignores case.
        if( (!CharacteristicType.CURVE.toString().equalsIgnoreCase(dataInstance.getCategory()))
                && (!CharacteristicType.MAP.toString().equalsIgnoreCase(dataInstance.getCategory()))
                && (!CharacteristicType.CUBOID.toString().equalsIgnoreCase(dataInstance.getCategory()))){
        
            baseType = resultingProperties.getBaseType();
            if(baseType == null){
                return  A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_MCDATA_INSTANCE(DataModelAccess.getASPath(dataInstance));
            }
        
            //check native declaration given
            String nativeDeclaration = baseType.getNativeDeclaration();
            // Checked separately from the lookup below so a missing declaration still reports the
            // native declaration warning rather than failing in TypeGenerator.
            if(nativeDeclaration == null){
                return  A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_NATIVE_DECLARATION(DataModelAccess.getASPath(dataInstance));
            }
        
            //check the native declaration is A2L type
            A2LType a2lType = TypeGenerator.getType(nativeDeclaration);
            // A declaration that TypeGenerator cannot map yields null and is reported with the
            // same warning as a missing one.
            if(a2lType == null){
                return  A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_NATIVE_DECLARATION(DataModelAccess.getASPath(dataInstance));
            }
        }
        
        
        //check data constr
        IDataConstr dataConstr = resultingProperties.getDataConstr();
        if(dataConstr == null ){
            return  A2lGenerationOperationStatus.A2L_GEN_WARN_INVALID_MCDATA_INSTANCE(DataModelAccess.getASPath(dataInstance));
        }
        
        //the output should have one data constraint rule and it should contain lower and upper limits.
        if(dataConstr.getDataConstrRules().isEmpty()){
            return  A2lGenerationOperationStatus.A2L_GEN_WARN_EMPTY_DATA_CONSTR_RULES(DataModelAccess.getASPath(dataInstance));
        
        }
        // Any further rules are ignored; the same first-rule choice is made in MinMaxGenerator, so
        // both classes must agree on which rule is read.
        IDataConstrRule dataConstrRule = dataConstr.getDataConstrRules().iterator().next();
        
        
        // At least one of internal or physical constraints must exist; either alone is enough.
        if(dataConstrRule.getInternalConstrs() == null && dataConstrRule.getPhysConstrs() == null){
            return  A2lGenerationOperationStatus.A2L_GEN_WARN_EMPTY_INVALID_DATA_CONSTR(DataModelAccess.getASPath(dataInstance));
        }
        
        // check internal constraints are there for that datainstance.
        if(dataConstrRule.getInternalConstrs() != null){
            // Each side is checked first for a valid flag, then for a non-finite value, and the
            // first failure returns; lower is checked before upper, internal before physical.
            if(! dataConstrRule.getInternalConstrs().isLowerLimitValid()){
                return  A2lGenerationOperationStatus.A2L_GEN_WARN_NO_LOWERLIMIT(DataModelAccess.getASPath(dataInstance));
            }
            // NaN or infinite limits are reported as missing, so the caller sees the same warning
            // as for an absent limit.
            if(islimitInvalid(dataInstance , dataConstrRule.getInternalConstrs().getLowerLimit())){
                return  A2lGenerationOperationStatus.A2L_GEN_WARN_NO_LOWERLIMIT(DataModelAccess.getASPath(dataInstance));
                
            }
            if(! dataConstrRule.getInternalConstrs().isUpperLimitValid()){
                return  A2lGenerationOperationStatus.A2L_GEN_WARN_NO_UPPERLIMIT(DataModelAccess.getASPath(dataInstance));
            }
            if(islimitInvalid(dataInstance , dataConstrRule.getInternalConstrs().getUpperLimit())){
                return  A2lGenerationOperationStatus.A2L_GEN_WARN_NO_UPPERLIMIT(DataModelAccess.getASPath(dataInstance));
            }
        }
        
        // check physical constraints are there for that datainstance.
        if(dataConstrRule.getPhysConstrs() != null){
            if(! dataConstrRule.getPhysConstrs().isLowerLimitValid()){
                return  A2lGenerationOperationStatus.A2L_GEN_WARN_NO_LOWERLIMIT(DataModelAccess.getASPath(dataInstance));
            }
            if(islimitInvalid(dataInstance , dataConstrRule.getPhysConstrs().getLowerLimit())){
                return  A2lGenerationOperationStatus.A2L_GEN_WARN_NO_LOWERLIMIT(DataModelAccess.getASPath(dataInstance));
                
            }
            if(! dataConstrRule.getPhysConstrs().isUpperLimitValid()){
                return  A2lGenerationOperationStatus.A2L_GEN_WARN_NO_UPPERLIMIT(DataModelAccess.getASPath(dataInstance));
            }
            if(islimitInvalid(dataInstance , dataConstrRule.getPhysConstrs().getUpperLimit())){
                return  A2lGenerationOperationStatus.A2L_GEN_WARN_NO_UPPERLIMIT(DataModelAccess.getASPath(dataInstance));
            }
            
        }
        
        // Null means valid; callers treat any non-null status as a warning for this instance.
        return null;
    }
    
    /**
     * Checks if the limit value is Invalid.
     * @param  dataInstance
     * @param limitValue 
     * @return true if the limit is NaN or infinite.
     */
    private static boolean islimitInvalid(IMcDataInstance dataInstance ,String limitValue ) {
        // Null and empty limits count as not invalid here; their presence is judged by the valid
        // flags above. For example "INF" style values make this true, while "" returns false.
        if(limitValue != null && ! limitValue.equals("") && 
                (Numerical.valueOf(limitValue).isNaN() ||
                  Numerical.valueOf(limitValue).isPositiveINF() ||
                    Numerical.valueOf(limitValue).isNegativeINF())){
            return true;
        }
        return false;
    }
    
}
