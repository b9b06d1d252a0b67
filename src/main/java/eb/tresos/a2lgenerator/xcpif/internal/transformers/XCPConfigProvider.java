/*
 * Builds the XCP interface data of an A2L module from the project's XCP configuration. The
 * constructor resolves the project by the event's name and the Xcp module configuration, and
 * initXcp caches the DAQ list, event channel and connection containers of the single XcpConfig.
 * run creates the protocol layer and DAQ data through their transformers. It then builds transport
 * data for each connection configuration through a factory, keyed by the selected interface type,
 * and adds the result to the module. run also sets the configured flag whenever an Xcp module
 * configuration was found.
 */
package eb.tresos.a2lgenerator.xcpif.internal.transformers;

import dreisoft.tresos.datamodel2.api.model.DCtxt;
import dreisoft.tresos.launcher2.project.ConfigurationProject;
import dreisoft.tresos.launcher2.project.ProjectManager;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.xcpif.internal.model.IFDataXcp;
import eb.tresos.a2l.xcpif.internal.model.Module;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.wizard.A2LGeneratorPushEvent;

/**
 * 
 * Provides XCP configurations for transformation in the context of XCPIF.
 * 
 * 
 * 
 */
public class XCPConfigProvider {

    private DCtxt xcpCtx;

    private DCtxt xcpDaqListList;

    private DCtxt xcpEventChannelList;

    private DCtxt xcpConnectionCfgList;
    
    private ConfigurationProject project;
    
    /**
     * Set to true by run whenever the Xcp configuration exists, even if run later returns early
     * without adding data.
     */
    private boolean isXCPConfigured;

    private DCtxt baseCtx;

    protected A2LGeneratorPushEvent event;

    /**
     * Constructs the XCP configuration provider for the project of the given
     * event. During construction, different XCP configurations are retrieved
     * for transformation. These configurations are internally saved and used
     * later on during the a2l generation.
     * 
     * @param event
     *            the a2l generator event providing the project name
     */

    public XCPConfigProvider(A2LGeneratorPushEvent event) {
        this.event = event;
        // The return value is not used; the call is made for its side effect of setting the
        // project field, which getDCtxtForModuleConfig needs next.
        getConfigurationProject(event.getProjectName());
        xcpCtx = getDCtxtForModuleConfig(Module.Xcp);
        this.initXcp();
    }

    private void initXcp() {
        if (xcpCtx != null) {
            DCtxt xcpConfigList = xcpCtx.get("XcpConfig");
            if (xcpConfigList != null) {
                // Only exactly one XcpConfig is read; with none or several, the three cached
                // containers stay null.
                if (xcpConfigList.getChildren().size() == 1) {
                    DCtxt xcpConfig = xcpConfigList.getChildren().get(0);
                    if (xcpConfig.isExisting("XcpDaqList")) {
                        xcpDaqListList = xcpConfig.get("XcpDaqList");
                    }
                    if (xcpConfig.isExisting("XcpEventChannel")) {
                        xcpEventChannelList = xcpConfig.get("XcpEventChannel");
                    }
                    if (xcpConfig.isExisting("XcpConnectionCfg")) {
                        xcpConnectionCfgList = xcpConfig.get("XcpConnectionCfg");
                    }
                }
            }
        }
    }

    /**
     * Transforms all XCP specific information into the a2l model and adds it
     * to the given a2l module.
     * 
     * @param a2lModule
     *            the a2l module receiving the XCP interface data
     */
    public void run(A2LModule a2lModule) {
        if (xcpCtx != null) {
            setXCPConfigured(true);
            IFDataXcp ifData = new IFDataXcp();
            // The Base module context is resolved here and shared with both the protocol layer and
            // the DAQ transformers.
            baseCtx = getDCtxtForModuleConfig(Module.Base);
            ifData.setProtocolLayer(new XCPProtocolLayerTransformer(xcpCtx, baseCtx, event).configureProtocolLayer());
            ifData.setDaq(new XCPDaqTransformer(xcpCtx, xcpDaqListList, xcpEventChannelList, event, baseCtx).getDaq());

            XCPTransportData transData;
            XCPTransportDataFactory transportDataFactory = new XCPTransportDataFactory();
            DCtxt canIfCtx = getDCtxtForModuleConfig(Module.CanIf);
            DCtxt canCtx = getDCtxtForModuleConfig(Module.Can);
            DCtxt xcpConnConfig;
            DCtxt xcpConnConfigForProtocolLayer = null;
            // With no connection configurations, only a warning is recorded and the interface data
            // is never added to the module, though the configured flag is already true.
            if (xcpConnectionCfgList == null || xcpConnectionCfgList.getSize() == 0) {
                event.addMessage(A2lGenerationOperationStatus.A2L_GEN_WARN_OPTIONAL_XCP_PARAMETER("XcpConnectionCfg"));
                return;
            }
            // The loop reads elements 1 through getSize inclusive.
            for (int index = 1; index <= xcpConnectionCfgList.getSize(); index++) {
                xcpConnConfigForProtocolLayer = xcpConnectionCfgList.get(index);
                xcpConnConfig = xcpConnectionCfgList.get(index);
                String connectionType = xcpConnConfig.chc.getSelection("XcpConnectionInterfaceType");
                // One factory is reused, so its input must be reset for each connection before the
                // transport data is requested.
                transportDataFactory.setInput(xcpCtx, xcpConnConfig, canIfCtx, canCtx, event);
                transData = transportDataFactory.getXCPTransportData(connectionType);
                // Connections for which the factory returns null are left out of the interface
                // data.
                if (transData != null) {
                    transData.setTransportType(connectionType);
                    ifData.addTransportData(transData);
                }
            }
            a2lModule.add(ifData);
        }
    }

    /**
     * Stores the looked-up project, which may be null, in the field and returns the same value.
     */
    private ConfigurationProject getConfigurationProject(String projectName) {
        this.project = ProjectManager.getConfigurationProject(projectName);
        if (this.project == null) {
            return null;
        }
        return this.project;
    }

    private DCtxt getDCtxtForModuleConfig(Module mod) {
        // Without a project every module context is null, so xcpCtx is null and run does nothing.
        if (this.project == null) {
            return null;
        }
        DCtxt dCtxt = new DCtxt(project.getDataModel());
        // The module's string form is quoted into the query; a module printing as Xcp gives
        // as:modconf('Xcp')[1], the first configuration of that module.
        final String modulename = "'" + mod + "'";
        String xpath = "as:modconf(" + modulename + ")[1]";
        return dCtxt.xpath.get(xpath);
    }

    public boolean isXCPConfigured() {
        return isXCPConfigured;
    }

    public void setXCPConfigured(boolean configured) {
        this.isXCPConfigured = configured;
    }
}
