/*
 * Gives Dagger one factory for each activity and fragment ViewModel. Each provider method lists
 * its use cases, repositories and receivers as parameters, and Dagger fills them from other
 * bindings in the graph. The method then builds the matching Impl, wraps that one instance in the
 * Impl's FactoryImpl, and returns it typed as the interface's nested Factory. Dagger keys every
 * binding on that return type, so callers must inject the interface Factory, never the FactoryImpl
 * class. No method has a scope annotation, so every injection of a Factory runs its method again
 * and builds a new Impl. The methods share no state and may run in any order; the section banners
 * only group them.
 */
package com.jalraren.android.di.module

import com.jalraren.android.domain.interactor.api.add_device_camera.AddCameraUseCase
import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCase
import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCase
import com.jalraren.android.domain.interactor.api.add_group.AddGroupUseCase
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCase
import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCase
import com.jalraren.android.domain.interactor.api.auth.LoginUseCase
import com.jalraren.android.domain.interactor.api.camera.movement.move.CameraMoveUseCase
import com.jalraren.android.domain.interactor.api.camera.movement.preset.CameraPresetUseCase
import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCase
import com.jalraren.android.domain.interactor.api.config_network.ConfigNetworkUseCase
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.api.device_dimmer.DeviceDimmerUseCase
import com.jalraren.android.domain.interactor.api.device_relay.DeviceRelayUseCase
import com.jalraren.android.domain.interactor.api.edit_camera.EditCameraUseCase
import com.jalraren.android.domain.interactor.api.edit_device.EditDeviceUseCase
import com.jalraren.android.domain.interactor.api.edit_meter.EditMeterUseCase
import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCase
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase
import com.jalraren.android.domain.interactor.api.firmware_finish.FirmwareFinishUseCase
import com.jalraren.android.domain.interactor.api.firmware_start.FirmwareStartUseCase
import com.jalraren.android.domain.interactor.api.firmware_version.FirmwareVersionUseCase
import com.jalraren.android.domain.interactor.api.graph.evcharger.GraphEVChargerUseCase
import com.jalraren.android.domain.interactor.api.graph.meters.GraphMetersUseCase
import com.jalraren.android.domain.interactor.api.graph.new_snap.GraphNewSnapUseCase
import com.jalraren.android.domain.interactor.api.graph.thermostat.ct.GraphThCtUseCase
import com.jalraren.android.domain.interactor.api.graph.thermostat.emerson.GraphThEmersonUseCase
import com.jalraren.android.domain.interactor.api.graph.thermostat.ptac.GraphThPtacUseCase
import com.jalraren.android.domain.interactor.api.graph.water_heater.GraphWaterHeaterUseCase
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase
import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCase
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase
import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCase
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase
import com.jalraren.android.domain.interactor.api.recovery.RecoveryUseCase
import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase
import com.jalraren.android.domain.interactor.api.send_code.SendCodeUseCase
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase
import com.jalraren.android.domain.interactor.api.sign_up.SignUpUseCase
import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCase
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase
import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCase
import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCase
import com.jalraren.android.domain.interactor.db.DBCacheUseCase
import com.jalraren.android.domain.interactor.db.device.DBDeviceUseCase
import com.jalraren.android.domain.interactor.db.devices.camera.DBCameraUseCase
import com.jalraren.android.domain.interactor.db.devices.ev_charger.DBEVChargerUseCase
import com.jalraren.android.domain.interactor.db.devices.meter.DBMeterUseCase
import com.jalraren.android.domain.interactor.db.devices.pool_pump.DBPoolPumpUseCase
import com.jalraren.android.domain.interactor.db.devices.sky_snap.DBSkySnapUseCase
import com.jalraren.android.domain.interactor.db.devices.thermostat.DBThermostatUseCase
import com.jalraren.android.domain.interactor.db.devices.water_heater.DBWaterHeaterUseCase
import com.jalraren.android.domain.interactor.db.groups.DBGroupsUseCase
import com.jalraren.android.receiver.event.EventReceiver
import com.jalraren.android.receiver.network.NetworkReceiver
import com.jalraren.android.repository.cache.manager.CacheManager
import com.jalraren.android.repository.preference.PreferenceRepository
import com.jalraren.android.repository.provision.ProvisionRepository
import com.jalraren.android.ui.activity.details_activities.camera.CameraViewModel
import com.jalraren.android.ui.activity.details_activities.camera.CameraViewModelImpl
import com.jalraren.android.ui.activity.details_activities.ev_charger.EVChargerViewModel
import com.jalraren.android.ui.activity.details_activities.ev_charger.EVChargerViewModelImpl
import com.jalraren.android.ui.activity.details_activities.meter.MeterEagleViewModel
import com.jalraren.android.ui.activity.details_activities.meter.MeterEagleViewModelImpl
import com.jalraren.android.ui.activity.details_activities.pool_pump.PoolPumpViewModel
import com.jalraren.android.ui.activity.details_activities.pool_pump.PoolPumpViewModelImpl
import com.jalraren.android.ui.activity.details_activities.sky_snap.NewSkySnapViewModel
import com.jalraren.android.ui.activity.details_activities.sky_snap.NewSkySnapViewModelImpl
import com.jalraren.android.ui.activity.details_activities.thermostat.ct.ThermostatCtViewModel
import com.jalraren.android.ui.activity.details_activities.thermostat.ct.ThermostatCtViewModelImpl
import com.jalraren.android.ui.activity.details_activities.thermostat.emerson.ThermostatEmersonViewModel
import com.jalraren.android.ui.activity.details_activities.thermostat.emerson.ThermostatEmersonViewModelImpl
import com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi.ThermostatMitsubishiViewModel
import com.jalraren.android.ui.activity.details_activities.thermostat.mitsubishi.ThermostatMitsubishiViewModelImpl
import com.jalraren.android.ui.activity.details_activities.thermostat.ptac.ThermostatPtacViewModel
import com.jalraren.android.ui.activity.details_activities.thermostat.ptac.ThermostatPtacViewModelImpl
import com.jalraren.android.ui.activity.details_activities.water_heater.WaterHeaterViewModel
import com.jalraren.android.ui.activity.details_activities.water_heater.WaterHeaterViewModelImpl
import com.jalraren.android.ui.activity.edit.camera.EditCameraViewModel
import com.jalraren.android.ui.activity.edit.camera.EditCameraViewModelImpl
import com.jalraren.android.ui.activity.edit.device.EditDeviceViewModel
import com.jalraren.android.ui.activity.edit.device.EditDeviceViewModelImpl
import com.jalraren.android.ui.activity.edit.meter.EditMeterViewModel
import com.jalraren.android.ui.activity.edit.meter.EditMeterViewModelImpl
import com.jalraren.android.ui.activity.main.MainViewModel
import com.jalraren.android.ui.activity.main.MainViewModelImpl
import com.jalraren.android.ui.fragment.add_camera.AddCameraViewModel
import com.jalraren.android.ui.fragment.add_camera.AddCameraViewModelImpl
import com.jalraren.android.ui.fragment.add_device.AddDeviceViewModel
import com.jalraren.android.ui.fragment.add_device.AddDeviceViewModelImpl
import com.jalraren.android.ui.fragment.add_group.AddGroupViewModel
import com.jalraren.android.ui.fragment.add_group.AddGroupViewModelImpl
import com.jalraren.android.ui.fragment.ctl_group.CtlGroupsViewModel
import com.jalraren.android.ui.fragment.ctl_group.CtlGroupsViewModelImpl
import com.jalraren.android.ui.fragment.ctl_group_details.CtlGroupDetailsViewModel
import com.jalraren.android.ui.fragment.ctl_group_details.CtlGroupDetailsViewModelImpl
import com.jalraren.android.ui.fragment.details.camera.CameraDetailsViewModel
import com.jalraren.android.ui.fragment.details.camera.CameraDetailsViewModelImpl
import com.jalraren.android.ui.fragment.details.ev_charger.EVChargerDetailsViewModel
import com.jalraren.android.ui.fragment.details.ev_charger.EVChargerDetailsViewModelImpl
import com.jalraren.android.ui.fragment.details.meter.MeterEagleDetailsViewModel
import com.jalraren.android.ui.fragment.details.meter.MeterEagleDetailsViewModelImpl
import com.jalraren.android.ui.fragment.details.pool_pump.PoolPumpDetailsViewModel
import com.jalraren.android.ui.fragment.details.pool_pump.PoolPumpDetailsViewModelImpl
import com.jalraren.android.ui.fragment.details.sky_snap.NewSnapDetailsViewModel
import com.jalraren.android.ui.fragment.details.sky_snap.NewSnapDetailsViewModelImpl
import com.jalraren.android.ui.fragment.details.thermostat.ct.ThCtDetailsViewModel
import com.jalraren.android.ui.fragment.details.thermostat.ct.ThCtDetailsViewModelImpl
import com.jalraren.android.ui.fragment.details.thermostat.emerson.ThEmersonDetailsViewModel
import com.jalraren.android.ui.fragment.details.thermostat.emerson.ThEmersonDetailsViewModelImpl
import com.jalraren.android.ui.fragment.details.thermostat.mitsubishi.ThMitsubishiDetailsViewModel
import com.jalraren.android.ui.fragment.details.thermostat.mitsubishi.ThMitsubishiDetailsViewModelImpl
import com.jalraren.android.ui.fragment.details.thermostat.ptac.ThPtacDetailsViewModel
import com.jalraren.android.ui.fragment.details.thermostat.ptac.ThPtacDetailsViewModelImpl
import com.jalraren.android.ui.fragment.details.water_heater.WaterHeaterDetailsViewModel
import com.jalraren.android.ui.fragment.details.water_heater.WaterHeaterDetailsViewModelImpl
import com.jalraren.android.ui.fragment.device.all_devices.AllDevicesViewModel
import com.jalraren.android.ui.fragment.device.all_devices.AllDevicesViewModelImpl
import com.jalraren.android.ui.fragment.device.cameras.CamerasViewModel
import com.jalraren.android.ui.fragment.device.cameras.CamerasViewModelImpl
import com.jalraren.android.ui.fragment.device.ev_chargers.EVChargersViewModel
import com.jalraren.android.ui.fragment.device.ev_chargers.EVChargersViewModelImpl
import com.jalraren.android.ui.fragment.device.meters.MetersViewModel
import com.jalraren.android.ui.fragment.device.meters.MetersViewModelImpl
import com.jalraren.android.ui.fragment.device.pool_pumps.PoolPumpsViewModel
import com.jalraren.android.ui.fragment.device.pool_pumps.PoolPumpsViewModelImpl
import com.jalraren.android.ui.fragment.device.sky_snaps.SkySnapsViewModel
import com.jalraren.android.ui.fragment.device.sky_snaps.SkySnapsViewModelImpl
import com.jalraren.android.ui.fragment.device.thermostats.ThermostatsViewModel
import com.jalraren.android.ui.fragment.device.thermostats.ThermostatsViewModelImpl
import com.jalraren.android.ui.fragment.device.water_heaters.WaterHeatersViewModel
import com.jalraren.android.ui.fragment.device.water_heaters.WaterHeatersViewModelImpl
import com.jalraren.android.ui.fragment.graph.ev_charger.EVChargerGraphViewModel
import com.jalraren.android.ui.fragment.graph.ev_charger.EVChargerGraphViewModelImpl
import com.jalraren.android.ui.fragment.graph.meter.MeterEagleGraphViewModel
import com.jalraren.android.ui.fragment.graph.meter.MeterEagleGraphViewModelImpl
import com.jalraren.android.ui.fragment.graph.pool_pump.PoolPumpGraphViewModel
import com.jalraren.android.ui.fragment.graph.pool_pump.PoolPumpGraphViewModelImpl
import com.jalraren.android.ui.fragment.graph.sky_snap.NewSnapGraphViewModel
import com.jalraren.android.ui.fragment.graph.sky_snap.NewSnapGraphViewModelImpl
import com.jalraren.android.ui.fragment.graph.thermostat.ct.ThCtGraphViewModel
import com.jalraren.android.ui.fragment.graph.thermostat.ct.ThCtGraphViewModelImpl
import com.jalraren.android.ui.fragment.graph.thermostat.emerson.ThEmersonGraphViewModel
import com.jalraren.android.ui.fragment.graph.thermostat.emerson.ThEmersonGraphViewModelImpl
import com.jalraren.android.ui.fragment.graph.thermostat.mitsubishi.ThMitsubishiGraphViewModel
import com.jalraren.android.ui.fragment.graph.thermostat.mitsubishi.ThMitsubishiGraphViewModelImpl
import com.jalraren.android.ui.fragment.graph.thermostat.ptac.ThPtacGraphViewModel
import com.jalraren.android.ui.fragment.graph.thermostat.ptac.ThPtacGraphViewModelImpl
import com.jalraren.android.ui.fragment.graph.water_heater.WaterHeaterGraphViewModel
import com.jalraren.android.ui.fragment.graph.water_heater.WaterHeaterGraphViewModelImpl
import com.jalraren.android.ui.fragment.group.GroupsViewModel
import com.jalraren.android.ui.fragment.group.GroupsViewModelImpl
import com.jalraren.android.ui.fragment.group_details.GroupDetailsViewModel
import com.jalraren.android.ui.fragment.group_details.GroupDetailsViewModelImpl
import com.jalraren.android.ui.fragment.login.LoginViewModel
import com.jalraren.android.ui.fragment.login.LoginViewModelImpl
import com.jalraren.android.ui.fragment.overview.camera.CameraOverviewViewModel
import com.jalraren.android.ui.fragment.overview.camera.CameraOverviewViewModelImpl
import com.jalraren.android.ui.fragment.overview.ev_charger.EVChargerOverviewViewModel
import com.jalraren.android.ui.fragment.overview.ev_charger.EVChargerOverviewViewModelImpl
import com.jalraren.android.ui.fragment.overview.meter.MeterEagleOverviewViewModel
import com.jalraren.android.ui.fragment.overview.meter.MeterEagleOverviewViewModelImpl
import com.jalraren.android.ui.fragment.overview.pool_pump.PoolPumpOverviewViewModel
import com.jalraren.android.ui.fragment.overview.pool_pump.PoolPumpOverviewViewModelImpl
import com.jalraren.android.ui.fragment.overview.sky_snap.NewSnapOverviewViewModel
import com.jalraren.android.ui.fragment.overview.sky_snap.NewSnapOverviewViewModelImpl
import com.jalraren.android.ui.fragment.overview.thermostat.ct.ThCtOverviewViewModel
import com.jalraren.android.ui.fragment.overview.thermostat.ct.ThCtOverviewViewModelImpl
import com.jalraren.android.ui.fragment.overview.thermostat.emerson.ThEmersonOverviewViewModel
import com.jalraren.android.ui.fragment.overview.thermostat.emerson.ThEmersonOverviewViewModelImpl
import com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi.ThMitsubishiOverviewViewModel
import com.jalraren.android.ui.fragment.overview.thermostat.mitsubishi.ThMitsubishiOverviewViewModelImpl
import com.jalraren.android.ui.fragment.overview.thermostat.ptac.ThPtacOverviewViewModel
import com.jalraren.android.ui.fragment.overview.thermostat.ptac.ThPtacOverviewViewModelImpl
import com.jalraren.android.ui.fragment.overview.water_heater.WaterHeaterOverviewViewModel
import com.jalraren.android.ui.fragment.overview.water_heater.WaterHeaterOverviewViewModelImpl
import com.jalraren.android.ui.fragment.provision.check.ProvisionCheckViewModel
import com.jalraren.android.ui.fragment.provision.check.ProvisionCheckViewModelImpl
import com.jalraren.android.ui.fragment.provision.connect.ProvisionConnectViewModel
import com.jalraren.android.ui.fragment.provision.connect.ProvisionConnectViewModelImpl
import com.jalraren.android.ui.fragment.provision.info.ProvisionInfoViewModel
import com.jalraren.android.ui.fragment.provision.info.ProvisionInfoViewModelImpl
import com.jalraren.android.ui.fragment.provision.setup.ProvisionSetupViewModel
import com.jalraren.android.ui.fragment.provision.setup.ProvisionSetupViewModelImpl
import com.jalraren.android.ui.fragment.recovery.RecoveryViewModel
import com.jalraren.android.ui.fragment.recovery.RecoveryViewModelImpl
import com.jalraren.android.ui.fragment.schedule.thermostat.ct.ThCt32ScheduleViewModel
import com.jalraren.android.ui.fragment.schedule.thermostat.ct.ThCt32ScheduleViewModelImpl
import com.jalraren.android.ui.fragment.schedule.thermostat.mitsubishi.ThMitsubishiScheduleViewModel
import com.jalraren.android.ui.fragment.schedule.thermostat.mitsubishi.ThMitsubishiScheduleViewModelImpl
import com.jalraren.android.ui.fragment.schedule.thermostat.ptac.ThPtacScheduleViewModel
import com.jalraren.android.ui.fragment.schedule.thermostat.ptac.ThPtacScheduleViewModelImpl
import com.jalraren.android.ui.fragment.schedule.water_heater.WaterHeaterScheduleViewModel
import com.jalraren.android.ui.fragment.schedule.water_heater.WaterHeaterScheduleViewModelImpl
import com.jalraren.android.ui.fragment.settings.SettingsViewModel
import com.jalraren.android.ui.fragment.settings.SettingsViewModelImpl
import com.jalraren.android.ui.fragment.sign_up.SignUpViewModel
import com.jalraren.android.ui.fragment.sign_up.SignUpViewModelImpl

import dagger.Module
import dagger.Provides

/**
 * Dagger module with no constructor parameters and no fields, so a component can create it on its
 * own. Every provider is an instance method that reads nothing from the module object. Giving the
 * class a constructor argument would mean each component using it has to be handed an instance
 * explicitly.
 */
@Module
class ViewModelModule {

    // ---------- LOGIN, RECOVERY, SIGN UP -----------

    @Provides
    fun provideLoginViewModel(
        loginUseCase: LoginUseCase,
        regEndpointUseCase: RegisterEndpointSnsUseCase
    ): LoginViewModel.Factory {
        // The Impl is constructed inside this method, so its constructor runs each time Dagger
        // calls the method, before the factory is even returned. This ViewModel receives both the
        // login use case and the SNS endpoint registration use case, through its one constructor.
        return LoginViewModelImpl.FactoryImpl(
            LoginViewModelImpl(
                loginUseCase,
                regEndpointUseCase
            )
        )
    }

    /**
     * Binds SignUpViewModel.Factory. If any other provider in the same graph returned this exact
     * type, Dagger would report a duplicate binding at compile time.
     */
    @Provides
    fun provideSignUpViewModel(
        signUpUseCase: SignUpUseCase
    ): SignUpViewModel.Factory {
        // One nested expression: the sign-up use case goes into the Impl, and the Impl goes into
        // the FactoryImpl. The module keeps a reference to neither object.
        return SignUpViewModelImpl.FactoryImpl(SignUpViewModelImpl(signUpUseCase))
    }

    /**
     * Like the sign-up provider, its only input is a single use case. To add a dependency, add a
     * parameter here and pass the same value to the Impl constructor.
     */
    @Provides
    fun provideRecoveryViewModel(
        recoveryUseCase: RecoveryUseCase
    ): RecoveryViewModel.Factory {
        // The only argument is the recovery use case. Any change to RecoveryViewModelImpl's
        // constructor signature has to be mirrored in this call.
        return RecoveryViewModelImpl.FactoryImpl(RecoveryViewModelImpl(recoveryUseCase))
    }

    // ---------- ADD DEVICE, GROUP, CAMERA -----------

    @Provides
    fun provideAddDeviceViewModel(
        dbGroupsUseCase: DBGroupsUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        dbMeterUseCase: DBMeterUseCase,
        checkMacUseCase: CheckMacUseCase,
        addDeviceUseCase: AddDeviceUseCase,
        addMeterUseCase: AddMeterUseCase
    ): AddDeviceViewModel.Factory {
        // Six dependencies are passed by position, in the same order as the parameters above.
        // Their types all differ, so reordering the Impl constructor causes a type error rather
        // than silently swapping values. The three DB use cases and the MAC-check, add-device and
        // add-meter use cases all go to this single instance.
        return AddDeviceViewModelImpl.FactoryImpl(
            AddDeviceViewModelImpl(
                dbGroupsUseCase,
                dbDeviceUseCase,
                dbMeterUseCase,
                checkMacUseCase,
                addDeviceUseCase,
                addMeterUseCase
            )
        )
    }

    /**
     * Unlike the add-device provider, this one gets the camera DB use case and no CheckMacUseCase.
     * The add-camera ViewModel therefore receives no MAC check from this binding.
     */
    @Provides
    fun provideAddCameraViewModel(
        dbGroupsUseCase: DBGroupsUseCase,
        dbCameraUseCase: DBCameraUseCase,
        addCameraUseCase: AddCameraUseCase
    ): AddCameraViewModel.Factory {
        // Arguments go in the order groups DB, camera DB, add-camera, matching the parameter list.
        return AddCameraViewModelImpl.FactoryImpl(
            AddCameraViewModelImpl(
                dbGroupsUseCase,
                dbCameraUseCase,
                addCameraUseCase
            )
        )
    }

    /**
     * Binds AddGroupViewModel.Factory from just two inputs: the groups DB use case and the
     * add-group use case.
     */
    @Provides
    fun provideAddGroupViewModel(
        dbGroupsUseCase: DBGroupsUseCase,
        addGroupUseCase: AddGroupUseCase
    ): AddGroupViewModel.Factory {
        // The method is unscoped, so two places that inject this Factory each run it and each get
        // their own AddGroupViewModelImpl.
        return AddGroupViewModelImpl.FactoryImpl(
            AddGroupViewModelImpl(
                dbGroupsUseCase,
                addGroupUseCase
            )
        )
    }

    // ---------- PROVISIONING -----------

    @Provides
    fun provideProvisionInfoViewModel(
        provisionRepository: ProvisionRepository,
        preference: PreferenceRepository,
        networkReceiver: NetworkReceiver
    ): ProvisionInfoViewModel.Factory {
        // ProvisionRepository, PreferenceRepository and NetworkReceiver are the three inputs that
        // all four provisioning providers take, and each passes them first and in this order.
        return ProvisionInfoViewModelImpl.FactoryImpl(
            ProvisionInfoViewModelImpl(
                provisionRepository,
                preference,
                networkReceiver
            )
        )
    }

    /**
     * The check step takes the shared three inputs, followed by four use cases: send-code,
     * firmware version, network config and visible networks.
     */
    @Provides
    fun provideProvisionCheckViewModel(
        provisionRepository: ProvisionRepository,
        preference: PreferenceRepository,
        networkReceiver: NetworkReceiver,
        sendCodeUseCase: SendCodeUseCase,
        firmwareVersionUseCase: FirmwareVersionUseCase,
        configNetworkUseCase: ConfigNetworkUseCase,
        visibleNetworksUseCase: VisibleNetworksUseCase
    ): ProvisionCheckViewModel.Factory {
        // Seven positional arguments. Whether this repository or receiver is the same object the
        // other provisioning ViewModels get depends on how those types are bound elsewhere, not on
        // this method.
        return ProvisionCheckViewModelImpl.FactoryImpl(
            ProvisionCheckViewModelImpl(
                provisionRepository,
                preference,
                networkReceiver,
                sendCodeUseCase,
                firmwareVersionUseCase,
                configNetworkUseCase,
                visibleNetworksUseCase
            )
        )
    }

    /**
     * The setup provider takes VisibleNetworksUseCase again, as the check provider does, and adds
     * the firmware start and finish use cases.
     */
    @Provides
    fun provideProvisionSetupViewModel(
        provisionRepository: ProvisionRepository,
        preference: PreferenceRepository,
        networkReceiver: NetworkReceiver,
        visibleNetworksUseCase: VisibleNetworksUseCase,
        firmwareStartUseCase: FirmwareStartUseCase,
        firmwareFinishUseCase: FirmwareFinishUseCase
    ): ProvisionSetupViewModel.Factory {
        // The shared three come first, then visible networks, then FirmwareStart before
        // FirmwareFinish, mirroring the parameter order.
        return ProvisionSetupViewModelImpl.FactoryImpl(
            ProvisionSetupViewModelImpl(
                provisionRepository,
                preference,
                networkReceiver,
                visibleNetworksUseCase,
                firmwareStartUseCase,
                firmwareFinishUseCase
            )
        )
    }

    /**
     * The largest provisioning provider, with ten inputs. It is the only one of the four that
     * takes EventReceiver and the group, device and meter DB use cases. It also reuses the
     * MAC-check, add-device and add-meter use cases that the add-device provider receives.
     */
    @Provides
    fun provideProvisionConnectViewModel(
        provisionRepository: ProvisionRepository,
        preference: PreferenceRepository,
        networkReceiver: NetworkReceiver,
        dbGroupsUseCase: DBGroupsUseCase,
        eventReceiver: EventReceiver,
        checkMacUseCase: CheckMacUseCase,
        addDeviceUseCase: AddDeviceUseCase,
        addMeterUseCase: AddMeterUseCase,
        dbMeterUseCase: DBMeterUseCase,
        dbDeviceUseCase: DBDeviceUseCase
    ): ProvisionConnectViewModel.Factory {
        // The arguments mix repository, receiver and use-case types, with the DB use cases split
        // around the add use cases. Keep each one aligned with the Impl constructor when editing;
        // a type mismatch fails to compile, but a same-typed swap would not.
        return ProvisionConnectViewModelImpl.FactoryImpl(
            ProvisionConnectViewModelImpl(
                provisionRepository,
                preference,
                networkReceiver,
                dbGroupsUseCase,
                eventReceiver,
                checkMacUseCase,
                addDeviceUseCase,
                addMeterUseCase,
                dbMeterUseCase,
                dbDeviceUseCase
            )
        )
    }

    // ---------- GROUPS -----------

    @Provides
    fun provideGroupsViewModel(
        dbGroupsUseCase: DBGroupsUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        eventReceiver: EventReceiver
    ): GroupsViewModel.Factory {
        // The groups list takes the groups DB use case, the device DB use case and EventReceiver.
        return GroupsViewModelImpl.FactoryImpl(
            GroupsViewModelImpl(
                dbGroupsUseCase,
                dbDeviceUseCase,
                eventReceiver
            )
        )
    }

    /**
     * Takes the same three inputs in the same order as the groups provider, but binds a different
     * key, GroupDetailsViewModel.Factory.
     */
    @Provides
    fun provideGroupDetailsViewModel(
        dbGroupsUseCase: DBGroupsUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        eventReceiver: EventReceiver
    ): GroupDetailsViewModel.Factory {
        // Builds its own GroupDetailsViewModelImpl; nothing in this module links it to the
        // instance built for the groups list.
        return GroupDetailsViewModelImpl.FactoryImpl(
            GroupDetailsViewModelImpl(
                dbGroupsUseCase,
                dbDeviceUseCase,
                eventReceiver
            )
        )
    }

    // ---------- CTL GROUPS -----------

    @Provides
    fun provideCtlGroupsViewModel(
            dbDeviceUseCase: DBDeviceUseCase,
            eventReceiver: EventReceiver
    ): CtlGroupsViewModel.Factory {
        // CtlGroups gets only the device DB use case and EventReceiver. It does not get the groups
        // DB use case that the plain groups list receives.
        return CtlGroupsViewModelImpl.FactoryImpl(
                CtlGroupsViewModelImpl(
                        dbDeviceUseCase,
                        eventReceiver
                )
        )
    }

    /**
     * The widest provider in the module, with seventeen inputs. They are six DB use cases (groups,
     * device, thermostat, pool pump, water heater, EV charger), then preference and both
     * receivers, then eight command use cases: thermostat mode, hold, fan mode, setpoint, offset,
     * override, load shed and power level.
     */
    @Provides
    fun provideCtlGroupDetailsViewModel(
        dbGroupsUseCase: DBGroupsUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        dbThermostatUseCase: DBThermostatUseCase,
        dbPoolPumpUseCase: DBPoolPumpUseCase,
        dbWaterHeaterUseCase: DBWaterHeaterUseCase,
        dbEVChargerUseCase: DBEVChargerUseCase,
        preference: PreferenceRepository,
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        thermostatModeUseCase: ThermostatModeUseCase,
        sendHoldUseCase: SendThermostatHoldUseCase,
        fanModeUseCase: FanModeUseCase,
        setpointModeUseCase: SetpointUseCase,
        offsetUseCase: OffsetUseCase,
        setUserOverrideUseCase: SetOverrideUseCase,
        loadShedUseCase: LoadShedUseCase,
        powerLevelUseCase: PowerLevelUseCase
    ): CtlGroupDetailsViewModel.Factory {
        // Some parameter names differ from their types; for example, setpointModeUseCase holds a
        // SetpointUseCase and sendHoldUseCase holds a SendThermostatHoldUseCase. Dagger matches
        // parameters by type only, so the names can change freely, but the types and their order
        // must follow the Impl constructor.
        return CtlGroupDetailsViewModelImpl.FactoryImpl(
            CtlGroupDetailsViewModelImpl(
                dbGroupsUseCase,
                dbDeviceUseCase,
                dbThermostatUseCase,
                dbPoolPumpUseCase,
                dbWaterHeaterUseCase,
                dbEVChargerUseCase,
                preference,
                networkReceiver,
                eventReceiver,
                thermostatModeUseCase,
                sendHoldUseCase,
                fanModeUseCase,
                setpointModeUseCase,
                offsetUseCase,
                setUserOverrideUseCase,
                loadShedUseCase,
                powerLevelUseCase
            )
        )
    }

    // ---------- DEVICES -----------

    @Provides
    fun provideAllDevicesViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase
    ): AllDevicesViewModel.Factory {
        // Every device-list provider in this section opens with these four inputs in this order:
        // device DB, network receiver, event receiver, delete-device. The type-specific use cases
        // come after them.
        return AllDevicesViewModelImpl.FactoryImpl(
            AllDevicesViewModelImpl(
                dbDeviceUseCase,
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase
            )
        )
    }

    /**
     * The camera list adds only DBCameraUseCase after the shared four.
     */
    @Provides
    fun provideCamerasViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbCameraUseCase: DBCameraUseCase
    ): CamerasViewModel.Factory {
        // The fifth argument is the camera DB use case, and each injection creates a separate
        // CamerasViewModelImpl.
        return CamerasViewModelImpl.FactoryImpl(
            CamerasViewModelImpl(
                dbDeviceUseCase,
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbCameraUseCase
            )
        )
    }

    /**
     * The EV charger list takes LoadShedUseCase as well as its DB use case, which the camera,
     * meter and sky snap lists do not.
     */
    @Provides
    fun provideEVChargersViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbEVChargerUseCase: DBEVChargerUseCase,
        loadShedUseCase: LoadShedUseCase
    ): EVChargersViewModel.Factory {
        // Here the DB use case comes before load shed. The pool pump and water heater lists pass
        // load shed first. Each order follows its own Impl constructor, so they cannot be copied
        // between providers.
        return EVChargersViewModelImpl.FactoryImpl(
            EVChargersViewModelImpl(
                dbDeviceUseCase,
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbEVChargerUseCase,
                loadShedUseCase
            )
        )
    }


    /**
     * The meter list gets DBMeterUseCase and no command use case.
     */
    @Provides
    fun provideMetersViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbMeterUseCase: DBMeterUseCase
    ): MetersViewModel.Factory {
        // Same shape as the camera list provider; only the fifth argument's type differs.
        return MetersViewModelImpl.FactoryImpl(
            MetersViewModelImpl(
                dbDeviceUseCase,
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbMeterUseCase
            )
        )
    }

    /**
     * The pool pump list pairs LoadShedUseCase with the pool pump DB use case.
     */
    @Provides
    fun providePoolPumpsViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        loadShedUseCase: LoadShedUseCase,
        dbPoolPumpUseCase: DBPoolPumpUseCase
    ): PoolPumpsViewModel.Factory {
        // Load shed is fifth and the DB use case sixth, the reverse of the EV charger list.
        return PoolPumpsViewModelImpl.FactoryImpl(
            PoolPumpsViewModelImpl(
                dbDeviceUseCase,
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                loadShedUseCase,
                dbPoolPumpUseCase
            )
        )
    }

    /**
     * DBSkySnapUseCase is the only input beyond the shared four.
     */
    @Provides
    fun provideSkySnapsViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbSkySnapUseCase: DBSkySnapUseCase
    ): SkySnapsViewModel.Factory {
        // Five positional arguments, with the sky snap DB use case last.
        return SkySnapsViewModelImpl.FactoryImpl(
            SkySnapsViewModelImpl(
                dbDeviceUseCase,
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbSkySnapUseCase
            )
        )
    }

    /**
     * Eight inputs: the shared four, then the mode, setpoint and fan use cases, then the
     * thermostat DB use case last. The blank lines in the parameter list only group them visually
     * and do not affect Dagger.
     */
    @Provides
    fun provideThermostatsViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,

        thermostatModeUseCase: ThermostatModeUseCase,
        setpointUseCase: SetpointUseCase,
        fanModeUseCase: FanModeUseCase,

        dbThermostatUseCase: DBThermostatUseCase
    ): ThermostatsViewModel.Factory {
        // The order matches the parameter list, so the three command use cases sit between
        // delete-device and the DB use case.
        return ThermostatsViewModelImpl.FactoryImpl(
            ThermostatsViewModelImpl(
                dbDeviceUseCase,
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                thermostatModeUseCase,
                setpointUseCase,
                fanModeUseCase,
                dbThermostatUseCase
            )
        )
    }

    /**
     * The water heater list uses the same load-shed-plus-DB pairing as the pool pump list.
     */
    @Provides
    fun provideWaterHeatersViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        loadShedUseCase: LoadShedUseCase,
        dbWaterHeaterUseCase: DBWaterHeaterUseCase
    ): WaterHeatersViewModel.Factory {
        // Load shed is fifth and the water heater DB use case sixth, as in the pool pump list.
        return WaterHeatersViewModelImpl.FactoryImpl(
            WaterHeatersViewModelImpl(
                dbDeviceUseCase,
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                loadShedUseCase,
                dbWaterHeaterUseCase
            )
        )
    }

    // ---------- CURRENT DEVICE -----------

    @Provides
    fun provideCameraViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbDeviceUseCase: DBDeviceUseCase
    ): CameraViewModel.Factory {
        // The per-device providers in this section start with NetworkReceiver, EventReceiver,
        // DeleteDeviceUseCase and DBDeviceUseCase, in that order. The list providers, by contrast,
        // put DBDeviceUseCase first. The camera provider takes nothing beyond those four.
        return CameraViewModelImpl.FactoryImpl(
            CameraViewModelImpl(
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbDeviceUseCase
            )
        )
    }

    /**
     * Adds the EV charger DB use case and EVChargerUseCase after the shared four.
     */
    @Provides
    fun provideEVChargerViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        dbEVChargerUseCase: DBEVChargerUseCase,
        evChargerUseCase: EVChargerUseCase
    ): EVChargerViewModel.Factory {
        // Six positional arguments, with the DB use case before the EV charger command use case.
        return EVChargerViewModelImpl.FactoryImpl(
            EVChargerViewModelImpl(
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbDeviceUseCase,
                dbEVChargerUseCase,
                evChargerUseCase
            )
        )
    }

    /**
     * Adds the meter DB use case and MetersDataUseCase after the shared four.
     */
    @Provides
    fun provideMeterEagleViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        dbMeterUseCase: DBMeterUseCase,
        metersDataUseCase: MetersDataUseCase
    ): MeterEagleViewModel.Factory {
        // MetersDataUseCase is the sixth and last argument to a new MeterEagleViewModelImpl.
        return MeterEagleViewModelImpl.FactoryImpl(
            MeterEagleViewModelImpl(
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbDeviceUseCase,
                dbMeterUseCase,
                metersDataUseCase
            )
        )
    }

    /**
     * Adds the pool pump DB use case and PoolPumpUseCase after the shared four.
     */
    @Provides
    fun providePoolPumpViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        dbPoolPumpUseCase: DBPoolPumpUseCase,
        poolPumpUseCase: PoolPumpUseCase
    ): PoolPumpViewModel.Factory {
        // As in the EV charger and meter providers, the DB use case is passed before the type's
        // own use case.
        return PoolPumpViewModelImpl.FactoryImpl(
            PoolPumpViewModelImpl(
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbDeviceUseCase,
                dbPoolPumpUseCase,
                poolPumpUseCase
            )
        )
    }

    /**
     * Takes DBSkySnapUseCase and SkySnapUseCase. The binding key is NewSkySnapViewModel.Factory,
     * which is separate from the SkySnapsViewModel.Factory used by the list.
     */
    @Provides
    fun provideNewSkySnapViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        dbSkySnapUseCase: DBSkySnapUseCase,
        skySnapUseCase: SkySnapUseCase
    ): NewSkySnapViewModel.Factory {
        // The sky snap DB use case is fifth and SkySnapUseCase sixth.
        return NewSkySnapViewModelImpl.FactoryImpl(
            NewSkySnapViewModelImpl(
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbDeviceUseCase,
                dbSkySnapUseCase,
                skySnapUseCase
            )
        )
    }

    /**
     * The four thermostat providers here (Ct, Emerson, Mitsubishi and Ptac) each take these same
     * six inputs, ending with ThermostatUseCase and then DBThermostatUseCase. Each is wired on its
     * own, so a change to one Impl constructor must be repeated in the others only if their
     * constructors change too.
     */
    @Provides
    fun provideThermostatCtViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        thermostatUseCase: ThermostatUseCase,
        dbThermostatUseCase: DBThermostatUseCase
    ): ThermostatCtViewModel.Factory {
        // Here the command use case precedes the DB use case, the reverse of the pair order in the
        // other per-device providers.
        return ThermostatCtViewModelImpl.FactoryImpl(
            ThermostatCtViewModelImpl(
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbDeviceUseCase,
                thermostatUseCase,
                dbThermostatUseCase
            )
        )
    }

    /**
     * Same six inputs as the Ct provider; only the return type differs, and that return type is
     * what Dagger binds.
     */
    @Provides
    fun provideThermostatEmersonViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        thermostatUseCase: ThermostatUseCase,
        dbThermostatUseCase: DBThermostatUseCase
    ): ThermostatEmersonViewModel.Factory {
        // Builds an Emerson Impl from the same six arguments in the same order as the Ct one.
        return ThermostatEmersonViewModelImpl.FactoryImpl(
            ThermostatEmersonViewModelImpl(
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbDeviceUseCase,
                thermostatUseCase,
                dbThermostatUseCase
            )
        )
    }

    /**
     * Same six inputs again, bound to ThermostatMitsubishiViewModel.Factory.
     */
    @Provides
    fun provideThermostatMitsubishiViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        thermostatUseCase: ThermostatUseCase,
        dbThermostatUseCase: DBThermostatUseCase
    ): ThermostatMitsubishiViewModel.Factory {
        // ThermostatUseCase is fifth and DBThermostatUseCase sixth, as in the other thermostat
        // providers.
        return ThermostatMitsubishiViewModelImpl.FactoryImpl(
            ThermostatMitsubishiViewModelImpl(
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbDeviceUseCase,
                thermostatUseCase,
                dbThermostatUseCase
            )
        )
    }

    /**
     * The last of the four identical thermostat providers, bound to
     * ThermostatPtacViewModel.Factory.
     */
    @Provides
    fun provideThermostatPtacViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        thermostatUseCase: ThermostatUseCase,
        dbThermostatUseCase: DBThermostatUseCase
    ): ThermostatPtacViewModel.Factory {
        // Every injection of this Factory builds a separate ThermostatPtacViewModelImpl.
        return ThermostatPtacViewModelImpl.FactoryImpl(
            ThermostatPtacViewModelImpl(
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbDeviceUseCase,
                thermostatUseCase,
                dbThermostatUseCase
            )
        )
    }

    /**
     * Takes the water heater DB use case and then WaterHeaterUseCase, so the DB use case precedes
     * the command use case, the opposite of the thermostat providers.
     */
    @Provides
    fun provideWaterHeaterViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        deleteDeviceUseCase: DeleteDeviceUseCase,
        dbDeviceUseCase: DBDeviceUseCase,
        dbWaterHeaterUseCase: DBWaterHeaterUseCase,
        waterHeaterUseCase: WaterHeaterUseCase
    ): WaterHeaterViewModel.Factory {
        // Six positional arguments, with WaterHeaterUseCase last.
        return WaterHeaterViewModelImpl.FactoryImpl(
            WaterHeaterViewModelImpl(
                networkReceiver,
                eventReceiver,
                deleteDeviceUseCase,
                dbDeviceUseCase,
                dbWaterHeaterUseCase,
                waterHeaterUseCase
            )
        )
    }

    // ---------- OVERVIEWS -----------

    @Provides
    fun provideCameraOverviewViewModel(
        eventReceiver: EventReceiver,
        cameraMoveUseCase: CameraMoveUseCase,
        cameraPresetUseCase: CameraPresetUseCase,
        dbCameraUseCase: DBCameraUseCase
    ): CameraOverviewViewModel.Factory {
        // Every overview provider passes EventReceiver first and takes no NetworkReceiver. The
        // camera overview adds the move and preset use cases, plus its DB use case last.
        return CameraOverviewViewModelImpl.FactoryImpl(
            CameraOverviewViewModelImpl(
                eventReceiver,
                cameraMoveUseCase,
                cameraPresetUseCase,
                dbCameraUseCase
            )
        )
    }

    /**
     * Takes the power level, load shed and override use cases, then the EV charger DB use case.
     */
    @Provides
    fun provideEVChargerOverviewViewModel(
        eventReceiver: EventReceiver,
        powerLevelUseCase: PowerLevelUseCase,
        loadShedUseCase: LoadShedUseCase,
        setUserOverrideUseCase: SetOverrideUseCase,
        dbEVChargerUseCase: DBEVChargerUseCase
    ): EVChargerOverviewViewModel.Factory {
        // Five arguments, with the DB use case last, mirroring the parameters.
        return EVChargerOverviewViewModelImpl.FactoryImpl(
            EVChargerOverviewViewModelImpl(
                eventReceiver,
                powerLevelUseCase,
                loadShedUseCase,
                setUserOverrideUseCase,
                dbEVChargerUseCase
            )
        )
    }

    /**
     * Takes only EventReceiver and the meter DB use case. It is the one overview provider with no
     * command use case.
     */
    @Provides
    fun provideMeterEagleOverviewViewModel(
        eventReceiver: EventReceiver,
        dbMeterUseCase: DBMeterUseCase
    ): MeterEagleOverviewViewModel.Factory {
        // Two arguments: the receiver, then the meter DB use case.
        return MeterEagleOverviewViewModelImpl.FactoryImpl(
            MeterEagleOverviewViewModelImpl(
                eventReceiver,
                dbMeterUseCase
            )
        )
    }

    /**
     * Same shape and order as the EV charger overview (power level, load shed, override), with the
     * pool pump DB use case last.
     */
    @Provides
    fun providePoolPumpOverviewViewModel(
        eventReceiver: EventReceiver,
        powerLevelUseCase: PowerLevelUseCase,
        loadShedUseCase: LoadShedUseCase,
        setUserOverrideUseCase: SetOverrideUseCase,
        dbPoolPumpUseCase: DBPoolPumpUseCase
    ): PoolPumpOverviewViewModel.Factory {
        // The DB use case is the fifth argument, after the three command use cases.
        return PoolPumpOverviewViewModelImpl.FactoryImpl(
            PoolPumpOverviewViewModelImpl(
                eventReceiver,
                powerLevelUseCase,
                loadShedUseCase,
                setUserOverrideUseCase,
                dbPoolPumpUseCase
            )
        )
    }

    /**
     * Takes the dimmer and relay use cases plus DBSkySnapUseCase, which is held here in a
     * parameter named dbSnapUseCase.
     */
    @Provides
    fun provideNewSnapOverviewViewModel(
        eventReceiver: EventReceiver,
        deviceDimmerUseCase: DeviceDimmerUseCase,
        deviceRelayUseCase: DeviceRelayUseCase,
        dbSnapUseCase: DBSkySnapUseCase
    ): NewSnapOverviewViewModel.Factory {
        // Four arguments: the receiver, dimmer, relay, then the sky snap DB use case.
        return NewSnapOverviewViewModelImpl.FactoryImpl(
            NewSnapOverviewViewModelImpl(
                eventReceiver,
                deviceDimmerUseCase,
                deviceRelayUseCase,
                dbSnapUseCase
            )
        )
    }

    /**
     * The DB use case comes second, before override and load shed. The EV charger and pool pump
     * overviews instead pass their DB use case last.
     */
    @Provides
    fun provideWaterHeaterOverviewViewModel(
        eventReceiver: EventReceiver,
        dbWaterHeaterUseCase: DBWaterHeaterUseCase,
        setUserOverrideUseCase: SetOverrideUseCase,
        loadShedUseCase: LoadShedUseCase
    ): WaterHeaterOverviewViewModel.Factory {
        // Water heater DB, override and load shed follow EventReceiver in that order, matching the
        // parameters.
        return WaterHeaterOverviewViewModelImpl.FactoryImpl(
            WaterHeaterOverviewViewModelImpl(
                eventReceiver,
                dbWaterHeaterUseCase,
                setUserOverrideUseCase,
                loadShedUseCase
            )
        )
    }

    /**
     * The Ct overview takes the mode, setpoint and hold use cases and no SetOverrideUseCase.
     */
    @Provides
    fun provideThCtOverviewViewModel(
        eventReceiver: EventReceiver,
        thermostatModeUseCase: ThermostatModeUseCase,
        setpointUseCase: SetpointUseCase,
        sendThermostatHoldUseCase: SendThermostatHoldUseCase,
        dbThermostatUseCase: DBThermostatUseCase
    ): ThCtOverviewViewModel.Factory {
        // Five arguments, with DBThermostatUseCase last.
        return ThCtOverviewViewModelImpl.FactoryImpl(
            ThCtOverviewViewModelImpl(
                eventReceiver,
                thermostatModeUseCase,
                setpointUseCase,
                sendThermostatHoldUseCase,
                dbThermostatUseCase
            )
        )
    }

    /**
     * The Emerson overview takes setpoint, hold and override but no mode use case.
     */
    @Provides
    fun provideThEmersonOverviewViewModel(
        eventReceiver: EventReceiver,
        setpointUseCase: SetpointUseCase,
        sendThermostatHoldUseCase: SendThermostatHoldUseCase,
        setUserOverrideUseCase: SetOverrideUseCase,
        dbThermostatUseCase: DBThermostatUseCase
    ): ThEmersonOverviewViewModel.Factory {
        // Five arguments, with the thermostat DB use case last.
        return ThEmersonOverviewViewModelImpl.FactoryImpl(
            ThEmersonOverviewViewModelImpl(
                eventReceiver,
                setpointUseCase,
                sendThermostatHoldUseCase,
                setUserOverrideUseCase,
                dbThermostatUseCase
            )
        )
    }

    /**
     * Takes exactly the same inputs in the same order as the Emerson overview provider.
     */
    @Provides
    fun provideThMitsubishiOverviewViewModel(
        eventReceiver: EventReceiver,
        setpointUseCase: SetpointUseCase,
        sendThermostatHoldUseCase: SendThermostatHoldUseCase,
        setUserOverrideUseCase: SetOverrideUseCase,
        dbThermostatUseCase: DBThermostatUseCase
    ): ThMitsubishiOverviewViewModel.Factory {
        // Setpoint, hold and override follow EventReceiver, mirroring the parameters.
        return ThMitsubishiOverviewViewModelImpl.FactoryImpl(
            ThMitsubishiOverviewViewModelImpl(
                eventReceiver,
                setpointUseCase,
                sendThermostatHoldUseCase,
                setUserOverrideUseCase,
                dbThermostatUseCase
            )
        )
    }

    /**
     * The broadest thermostat overview, with seven inputs: mode, fan, setpoint, hold and override
     * use cases between EventReceiver and the DB use case.
     */
    @Provides
    fun provideThPtacOverviewViewModel(
        eventReceiver: EventReceiver,
        thermostatModeUseCase: ThermostatModeUseCase,
        fanModeUseCase: FanModeUseCase,
        setpointUseCase: SetpointUseCase,
        sendThermostatHoldUseCase: SendThermostatHoldUseCase,
        setUserOverrideUseCase: SetOverrideUseCase,
        dbThermostatUseCase: DBThermostatUseCase
    ): ThPtacOverviewViewModel.Factory {
        // Seven positional arguments in parameter order, with fan mode second after the mode use
        // case.
        return ThPtacOverviewViewModelImpl.FactoryImpl(
            ThPtacOverviewViewModelImpl(
                eventReceiver,
                thermostatModeUseCase,
                fanModeUseCase,
                setpointUseCase,
                sendThermostatHoldUseCase,
                setUserOverrideUseCase,
                dbThermostatUseCase
            )
        )
    }

    // ---------- ADVANCED DETAILS -----------

    @Provides
    fun provideCameraDetails(
        eventReceiver: EventReceiver,
        dbCameraUseCase: DBCameraUseCase
    ): CameraDetailsViewModel.Factory {
        // These detail providers take EventReceiver plus one DB use case. The thermostat ones add
        // command use cases in between. The method names here lack the ViewModel suffix, which
        // does not matter because Dagger binds by return type.
        return CameraDetailsViewModelImpl.FactoryImpl(
            CameraDetailsViewModelImpl(
                eventReceiver,
                dbCameraUseCase
            )
        )
    }

    /**
     * Takes EventReceiver and the EV charger DB use case only.
     */
    @Provides
    fun provideEVChargerDetails(
            eventReceiver: EventReceiver,
            dbEVChargerUseCase: DBEVChargerUseCase
    ): EVChargerDetailsViewModel.Factory {
        // Two arguments: receiver first, then DB use case.
        return EVChargerDetailsViewModelImpl.FactoryImpl(
                EVChargerDetailsViewModelImpl(
                        eventReceiver,
                        dbEVChargerUseCase
                )
        )
    }

    /**
     * Takes EventReceiver and the meter DB use case only.
     */
    @Provides
    fun provideMeterEagleDetails(
        eventReceiver: EventReceiver,
        dbMeterUseCase: DBMeterUseCase
    ): MeterEagleDetailsViewModel.Factory {
        // The receiver is first and the meter DB use case second.
        return MeterEagleDetailsViewModelImpl.FactoryImpl(
            MeterEagleDetailsViewModelImpl(
                eventReceiver,
                dbMeterUseCase
            )
        )
    }

    /**
     * Takes EventReceiver and the pool pump DB use case only.
     */
    @Provides
    fun providePoolPumpDetails(
        eventReceiver: EventReceiver,
        dbPoolPumpUseCase: DBPoolPumpUseCase
    ): PoolPumpDetailsViewModel.Factory {
        // Two arguments, in parameter order.
        return PoolPumpDetailsViewModelImpl.FactoryImpl(
            PoolPumpDetailsViewModelImpl(
                eventReceiver,
                dbPoolPumpUseCase
            )
        )
    }

    /**
     * Takes EventReceiver and the sky snap DB use case only.
     */
    @Provides
    fun provideNewSnapDetails(
        eventReceiver: EventReceiver,
        dbSkySnapUseCase: DBSkySnapUseCase
    ): NewSnapDetailsViewModel.Factory {
        // Builds a new NewSnapDetailsViewModelImpl from the receiver and DB use case.
        return NewSnapDetailsViewModelImpl.FactoryImpl(
            NewSnapDetailsViewModelImpl(
                eventReceiver,
                dbSkySnapUseCase
            )
        )
    }

    /**
     * Takes EventReceiver and the water heater DB use case only.
     */
    @Provides
    fun provideWaterHeaterDetails(
        eventReceiver: EventReceiver,
        dbWaterHeaterUseCase: DBWaterHeaterUseCase
    ): WaterHeaterDetailsViewModel.Factory {
        // Two arguments, in parameter order.
        return WaterHeaterDetailsViewModelImpl.FactoryImpl(
            WaterHeaterDetailsViewModelImpl(
                eventReceiver,
                dbWaterHeaterUseCase
            )
        )
    }

    /**
     * The Ct details provider takes the fan mode and setpoint use cases. The other three
     * thermostat detail providers take OffsetUseCase instead.
     */
    @Provides
    fun provideThCtDetails(
            eventReceiver: EventReceiver,
            fanModeUseCase: FanModeUseCase,
            setPointUseCase: SetpointUseCase,
            dbThermostatUseCase: DBThermostatUseCase
    ): ThCtDetailsViewModel.Factory {
        // Fan mode is second and setpoint third, matching the parameter list.
        return ThCtDetailsViewModelImpl.FactoryImpl(
                ThCtDetailsViewModelImpl(
                        eventReceiver,
                    fanModeUseCase,
                    setPointUseCase,
                        dbThermostatUseCase
                )
        )
    }

    /**
     * The Ptac, Emerson and Mitsubishi detail providers all use the shape EventReceiver,
     * OffsetUseCase, DBThermostatUseCase.
     */
    @Provides
    fun provideThPtacDetails(
            eventReceiver: EventReceiver,
            offsetUseCase: OffsetUseCase,
            dbThermostatUseCase: DBThermostatUseCase
    ): ThPtacDetailsViewModel.Factory {
        // Three arguments, with the offset use case in the middle.
        return ThPtacDetailsViewModelImpl.FactoryImpl(
                ThPtacDetailsViewModelImpl(
                        eventReceiver,
                        offsetUseCase,
                        dbThermostatUseCase
                )
        )
    }

    /**
     * Same three inputs as the Ptac details provider, bound to ThEmersonDetailsViewModel.Factory.
     */
    @Provides
    fun provideThEmersonDetails(
            eventReceiver: EventReceiver,
            offsetUseCase: OffsetUseCase,
            dbThermostatUseCase: DBThermostatUseCase
    ): ThEmersonDetailsViewModel.Factory {
        // The receiver, offset use case and thermostat DB use case are passed in that order.
        return ThEmersonDetailsViewModelImpl.FactoryImpl(
                ThEmersonDetailsViewModelImpl(
                        eventReceiver,
                        offsetUseCase,
                        dbThermostatUseCase
                )
        )
    }

    /**
     * The third provider with the same offset-based inputs, bound to
     * ThMitsubishiDetailsViewModel.Factory.
     */
    @Provides
    fun provideThMitsubishiDetails(
            eventReceiver: EventReceiver,
            offsetUseCase: OffsetUseCase,
            dbThermostatUseCase: DBThermostatUseCase
    ): ThMitsubishiDetailsViewModel.Factory {
        // Three arguments, in parameter order.
        return ThMitsubishiDetailsViewModelImpl.FactoryImpl(
                ThMitsubishiDetailsViewModelImpl(
                        eventReceiver,
                        offsetUseCase,
                        dbThermostatUseCase
                )
        )
    }

    // ---------- GRAPHS -----------


    @Provides
    fun provideEVChargerGraphViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        graphEVChargerUseCase: GraphEVChargerUseCase
    ): EVChargerGraphViewModel.Factory {
        // Each graph provider passes DBDeviceUseCase first and then, where it has one, the device
        // type's graph use case.
        return EVChargerGraphViewModelImpl.FactoryImpl(
            EVChargerGraphViewModelImpl(
                dbDeviceUseCase,
                graphEVChargerUseCase
            )
        )
    }

    /**
     * Takes DBDeviceUseCase and GraphMetersUseCase.
     */
    @Provides
    fun provideMeterEagleGraphViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        graphMetersUseCase: GraphMetersUseCase
    ): MeterEagleGraphViewModel.Factory {
        // The device DB use case is first and the meters graph use case second.
        return MeterEagleGraphViewModelImpl.FactoryImpl(
            MeterEagleGraphViewModelImpl(
                dbDeviceUseCase,
                graphMetersUseCase
            )
        )
    }

    /**
     * Receives DBDeviceUseCase and nothing else; no graph use case is injected for this type.
     */
    @Provides
    fun providePoolPumpGraphViewModel(
        dbDeviceUseCase: DBDeviceUseCase
    ): PoolPumpGraphViewModel.Factory {
        // A single argument, the device DB use case.
        return PoolPumpGraphViewModelImpl.FactoryImpl(
            PoolPumpGraphViewModelImpl(
                dbDeviceUseCase
            )
        )
    }

    /**
     * Takes DBDeviceUseCase and GraphNewSnapUseCase.
     */
    @Provides
    fun provideNewSnapGraphViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        graphNewSnapUseCase: GraphNewSnapUseCase
    ): NewSnapGraphViewModel.Factory {
        // Two arguments, with the graph use case second.
        return NewSnapGraphViewModelImpl.FactoryImpl(
            NewSnapGraphViewModelImpl(
                dbDeviceUseCase,
                graphNewSnapUseCase
            )
        )
    }

    /**
     * Takes DBDeviceUseCase and GraphWaterHeaterUseCase.
     */
    @Provides
    fun provideWaterHeaterGraphViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        graphWaterHeaterUseCase: GraphWaterHeaterUseCase
    ): WaterHeaterGraphViewModel.Factory {
        // Two arguments, in parameter order.
        return WaterHeaterGraphViewModelImpl.FactoryImpl(
            WaterHeaterGraphViewModelImpl(
                dbDeviceUseCase,
                graphWaterHeaterUseCase
            )
        )
    }

    /**
     * Takes DBDeviceUseCase and GraphThCtUseCase.
     */
    @Provides
    fun provideThCtGraphViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        graphThCtUseCase: GraphThCtUseCase
    ): ThCtGraphViewModel.Factory {
        // The device DB use case is first and the Ct graph use case second.
        return ThCtGraphViewModelImpl.FactoryImpl(
            ThCtGraphViewModelImpl(
                dbDeviceUseCase,
                graphThCtUseCase
            )
        )
    }

    /**
     * Takes DBDeviceUseCase and GraphThEmersonUseCase.
     */
    @Provides
    fun provideThEmersonGraphViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        graphThEmersonUseCase: GraphThEmersonUseCase
    ): ThEmersonGraphViewModel.Factory {
        // Two arguments, in parameter order.
        return ThEmersonGraphViewModelImpl.FactoryImpl(
            ThEmersonGraphViewModelImpl(
                dbDeviceUseCase,
                graphThEmersonUseCase
            )
        )
    }

    /**
     * Like the pool pump graph, this provider has a single DBDeviceUseCase input.
     */
    @Provides
    fun provideThMitsubishiGraphViewModel(
        dbDeviceUseCase: DBDeviceUseCase
    ): ThMitsubishiGraphViewModel.Factory {
        // The only argument is the device DB use case.
        return ThMitsubishiGraphViewModelImpl.FactoryImpl(
            ThMitsubishiGraphViewModelImpl(
                dbDeviceUseCase
            )
        )
    }

    /**
     * Takes DBDeviceUseCase and GraphThPtacUseCase.
     */
    @Provides
    fun provideThPtacGraphViewModel(
        dbDeviceUseCase: DBDeviceUseCase,
        graphThPtacUseCase: GraphThPtacUseCase
    ): ThPtacGraphViewModel.Factory {
        // Two arguments, with the graph use case second.
        return ThPtacGraphViewModelImpl.FactoryImpl(
            ThPtacGraphViewModelImpl(
                dbDeviceUseCase,
                graphThPtacUseCase
            )
        )
    }

    // ---------- EDIT MENU -----------

    @Provides
    fun provideEditCameraViewModelImpl(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        dbDeviceUseCase: DBDeviceUseCase,
        dbGroupsUseCase: DBGroupsUseCase,
        editCameraUseCase: EditCameraUseCase
    ): EditCameraViewModel.Factory {
        // The three edit providers share network receiver, event receiver, device DB and groups
        // DB, in that order, followed by one edit use case. The method name ends in Impl, but the
        // binding is for the EditCameraViewModel.Factory interface type.
        return EditCameraViewModelImpl.FactoryImpl(
            EditCameraViewModelImpl(
                networkReceiver,
                eventReceiver,
                dbDeviceUseCase,
                dbGroupsUseCase,
                editCameraUseCase
            )
        )
    }

    /**
     * Same four shared inputs, followed by EditDeviceUseCase.
     */
    @Provides
    fun provideEditDeviceViewModelImpl(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        dbDeviceUseCase: DBDeviceUseCase,
        dbGroupsUseCase: DBGroupsUseCase,
        editDeviceUseCase: EditDeviceUseCase
    ): EditDeviceViewModel.Factory {
        // Five arguments, with the edit use case last.
        return EditDeviceViewModelImpl.FactoryImpl(
            EditDeviceViewModelImpl(
                networkReceiver,
                eventReceiver,
                dbDeviceUseCase,
                dbGroupsUseCase,
                editDeviceUseCase
            )
        )
    }

    /**
     * Same four shared inputs, followed by EditMeterUseCase.
     */
    @Provides
    fun provideEditMeterViewModelImpl(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        dbDeviceUseCase: DBDeviceUseCase,
        dbGroupsUseCase: DBGroupsUseCase,
        editMeterUseCase: EditMeterUseCase
    ): EditMeterViewModel.Factory {
        // Builds a new EditMeterViewModelImpl with the edit use case as its fifth argument.
        return EditMeterViewModelImpl.FactoryImpl(
            EditMeterViewModelImpl(
                networkReceiver,
                eventReceiver,
                dbDeviceUseCase,
                dbGroupsUseCase,
                editMeterUseCase
            )
        )
    }

    // ---------- SCHEDULES -----------


    @Provides
    fun provideThCt32ScheduleViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        allSchedulesUseCase: GetAllSchedulesUseCase,
        changeDeviceScheduleUseCase: ChangeDeviceScheduleUseCase,
        deleteScheduleUseCase: DeleteScheduleUseCase,
        sendScheduleChangesUseCase: SendScheduleChangesUseCase,
        saveAsNewScheduleUseCase: SaveAsNewScheduleUseCase
    ): ThCt32ScheduleViewModel.Factory {
        // All four schedule providers take the same seven inputs in the same order: both
        // receivers, then the get-all, change-device, delete, send-changes and save-as-new
        // schedule use cases.
        return ThCt32ScheduleViewModelImpl.FactoryImpl(
            ThCt32ScheduleViewModelImpl(
                networkReceiver,
                eventReceiver,
                allSchedulesUseCase,
                changeDeviceScheduleUseCase,
                deleteScheduleUseCase,
                sendScheduleChangesUseCase,
                saveAsNewScheduleUseCase
            )
        )
    }

    /**
     * Same seven inputs as the Ct schedule provider, bound to
     * ThMitsubishiScheduleViewModel.Factory.
     */
    @Provides
    fun provideThMitsubishiScheduleViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        allSchedulesUseCase: GetAllSchedulesUseCase,
        changeDeviceScheduleUseCase: ChangeDeviceScheduleUseCase,
        deleteScheduleUseCase: DeleteScheduleUseCase,
        sendScheduleChangesUseCase: SendScheduleChangesUseCase,
        saveAsNewScheduleUseCase: SaveAsNewScheduleUseCase
    ): ThMitsubishiScheduleViewModel.Factory {
        // Seven positional arguments, with the save-as-new use case last.
        return ThMitsubishiScheduleViewModelImpl.FactoryImpl(
            ThMitsubishiScheduleViewModelImpl(
                networkReceiver,
                eventReceiver,
                allSchedulesUseCase,
                changeDeviceScheduleUseCase,
                deleteScheduleUseCase,
                sendScheduleChangesUseCase,
                saveAsNewScheduleUseCase
            )
        )
    }

    /**
     * Same seven inputs again, bound to ThPtacScheduleViewModel.Factory.
     */
    @Provides
    fun provideThPtacScheduleViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        allSchedulesUseCase: GetAllSchedulesUseCase,
        changeDeviceScheduleUseCase: ChangeDeviceScheduleUseCase,
        deleteScheduleUseCase: DeleteScheduleUseCase,
        sendScheduleChangesUseCase: SendScheduleChangesUseCase,
        saveAsNewScheduleUseCase: SaveAsNewScheduleUseCase
    ): ThPtacScheduleViewModel.Factory {
        // The argument order matches the other schedule providers exactly.
        return ThPtacScheduleViewModelImpl.FactoryImpl(
            ThPtacScheduleViewModelImpl(
                networkReceiver,
                eventReceiver,
                allSchedulesUseCase,
                changeDeviceScheduleUseCase,
                deleteScheduleUseCase,
                sendScheduleChangesUseCase,
                saveAsNewScheduleUseCase
            )
        )
    }

    /**
     * The water heater schedule provider takes the same seven inputs as the thermostat ones.
     */
    @Provides
    fun provideWaterHeaterScheduleViewModel(
        networkReceiver: NetworkReceiver,
        eventReceiver: EventReceiver,
        allSchedulesUseCase: GetAllSchedulesUseCase,
        changeDeviceScheduleUseCase: ChangeDeviceScheduleUseCase,
        deleteScheduleUseCase: DeleteScheduleUseCase,
        sendScheduleChangesUseCase: SendScheduleChangesUseCase,
        saveAsNewScheduleUseCase: SaveAsNewScheduleUseCase
    ): WaterHeaterScheduleViewModel.Factory {
        // Seven arguments; a separate WaterHeaterScheduleViewModelImpl is built for each
        // injection.
        return WaterHeaterScheduleViewModelImpl.FactoryImpl(
            WaterHeaterScheduleViewModelImpl(
                networkReceiver,
                eventReceiver,
                allSchedulesUseCase,
                changeDeviceScheduleUseCase,
                deleteScheduleUseCase,
                sendScheduleChangesUseCase,
                saveAsNewScheduleUseCase
            )
        )
    }

    // ---------- MAIN, SETTINGS -----------

    @Provides
    fun provideMainViewModel(
        cacheManager: CacheManager,
        networkReceiver: NetworkReceiver,
        preference: PreferenceRepository,
        unregisterEndpointSnsUseCase: UnregisterEndpointSnsUseCase,
        dbCacheUseCase: DBCacheUseCase
    ): MainViewModel.Factory {
        // The only provider that takes CacheManager and DBCacheUseCase. It receives
        // UnregisterEndpointSnsUseCase but not the register one.
        return MainViewModelImpl.FactoryImpl(
            MainViewModelImpl(
                cacheManager,
                networkReceiver,
                preference,
                unregisterEndpointSnsUseCase,
                dbCacheUseCase
            )
        )
    }

    /**
     * Takes both the SNS register and unregister use cases. By comparison, the login provider gets
     * only register and the main provider only unregister.
     */
    @Provides
    fun provideSettingsViewModel(
        networkReceiver: NetworkReceiver,
        preferenceRepository: PreferenceRepository,
        registerEndpointSnsUseCase: RegisterEndpointSnsUseCase,
        unregisterEndpointSnsUseCase: UnregisterEndpointSnsUseCase
    ): SettingsViewModel.Factory {
        // Four arguments, with register passed before unregister, matching the parameter order.
        return SettingsViewModelImpl.FactoryImpl(
            SettingsViewModelImpl(
                networkReceiver,
                preferenceRepository,
                registerEndpointSnsUseCase,
                unregisterEndpointSnsUseCase
            )
        )
    }
}
