/*
 * Binds each use-case interface of the domain layer to its implementation class, so that Dagger
 * can inject the interface type wherever it is requested. Each provider takes the implementation
 * as a parameter. Dagger must first build that parameter from a binding it knows, such as an
 * @Inject constructor, and the provider returns the same object unchanged, typed as the interface.
 * The providers share no state and do not call one another, so Dagger resolves each one only when
 * some dependent asks for its interface. No provider carries a scope annotation, so whether one
 * instance is shared depends on how each implementation class is bound.
 */
package com.jalraren.android.di.module

import com.jalraren.android.domain.interactor.api.add_device_camera.AddCameraUseCase
import com.jalraren.android.domain.interactor.api.add_device_camera.AddCameraUseCaseImpl
import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCase
import com.jalraren.android.domain.interactor.api.add_device_meter.AddMeterUseCaseImpl
import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCase
import com.jalraren.android.domain.interactor.api.add_device_jalraren.AddDeviceUseCaseImpl
import com.jalraren.android.domain.interactor.api.add_group.AddGroupUseCase
import com.jalraren.android.domain.interactor.api.add_group.AddGroupUseCaseImpl
import com.jalraren.android.domain.interactor.api.all.FullDataUseCase
import com.jalraren.android.domain.interactor.api.all.FullDataUseCaseImpl
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCase
import com.jalraren.android.domain.interactor.api.amazon_sns.register.RegisterEndpointSnsUseCaseImpl
import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCase
import com.jalraren.android.domain.interactor.api.amazon_sns.unregister.UnregisterEndpointSnsUseCaseImpl
import com.jalraren.android.domain.interactor.api.auth.LoginUseCase
import com.jalraren.android.domain.interactor.api.auth.LoginUseCaseImpl
import com.jalraren.android.domain.interactor.api.camera.movement.move.CameraMoveUseCase
import com.jalraren.android.domain.interactor.api.camera.movement.move.CameraMoveUseCaseImpl
import com.jalraren.android.domain.interactor.api.camera.movement.preset.CameraPresetUseCase
import com.jalraren.android.domain.interactor.api.camera.movement.preset.CameraPresetUseCaseImpl
import com.jalraren.android.domain.interactor.api.camera.presets.CameraPresetsUseCase
import com.jalraren.android.domain.interactor.api.camera.presets.CameraPresetsUseCaseImpl
import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCase
import com.jalraren.android.domain.interactor.api.check_mac.CheckMacUseCaseImpl
import com.jalraren.android.domain.interactor.api.config_network.ConfigNetworkUseCase
import com.jalraren.android.domain.interactor.api.config_network.ConfigNetworkUseCaseImpl
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCase
import com.jalraren.android.domain.interactor.api.delete_device.DeleteDeviceUseCaseImpl
import com.jalraren.android.domain.interactor.api.device_dimmer.DeviceDimmerUseCase
import com.jalraren.android.domain.interactor.api.device_dimmer.DeviceDimmerUseCaseImpl
import com.jalraren.android.domain.interactor.api.device_relay.DeviceRelayUseCase
import com.jalraren.android.domain.interactor.api.device_relay.DeviceRelayUseCaseImpl
import com.jalraren.android.domain.interactor.api.edit_camera.EditCameraUseCase
import com.jalraren.android.domain.interactor.api.edit_camera.EditCameraUseCaseImpl
import com.jalraren.android.domain.interactor.api.edit_device.EditDeviceUseCase
import com.jalraren.android.domain.interactor.api.edit_device.EditDeviceUseCaseImpl
import com.jalraren.android.domain.interactor.api.edit_meter.EditMeterUseCase
import com.jalraren.android.domain.interactor.api.edit_meter.EditMeterUseCaseImpl
import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCase
import com.jalraren.android.domain.interactor.api.ev_charger.EVChargerUseCaseImpl
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCase
import com.jalraren.android.domain.interactor.api.fan_mode.FanModeUseCaseImpl
import com.jalraren.android.domain.interactor.api.firmware_finish.FirmwareFinishUseCase
import com.jalraren.android.domain.interactor.api.firmware_finish.FirmwareFinishUseCaseImpl
import com.jalraren.android.domain.interactor.api.firmware_start.FirmwareStartUseCase
import com.jalraren.android.domain.interactor.api.firmware_start.FirmwareStartUseCaseImpl
import com.jalraren.android.domain.interactor.api.firmware_version.FirmwareVersionUseCase
import com.jalraren.android.domain.interactor.api.firmware_version.FirmwareVersionUseCaseImpl
import com.jalraren.android.domain.interactor.api.get_device_version.DeviceVersionUseCase
import com.jalraren.android.domain.interactor.api.get_device_version.DeviceVersionUseCaseImpl
import com.jalraren.android.domain.interactor.api.graph.evcharger.GraphEVChargerUseCase
import com.jalraren.android.domain.interactor.api.graph.evcharger.GraphEVChargerUseCaseImpl
import com.jalraren.android.domain.interactor.api.graph.meters.GraphMetersUseCase
import com.jalraren.android.domain.interactor.api.graph.meters.GraphMetersUseCaseImpl
import com.jalraren.android.domain.interactor.api.graph.new_snap.GraphNewSnapUseCase
import com.jalraren.android.domain.interactor.api.graph.new_snap.GraphNewSnapUseCaseImpl
import com.jalraren.android.domain.interactor.api.graph.thermostat.ct.GraphThCtUseCase
import com.jalraren.android.domain.interactor.api.graph.thermostat.ct.GraphThCtUseCaseImpl
import com.jalraren.android.domain.interactor.api.graph.thermostat.emerson.GraphThEmersonUseCase
import com.jalraren.android.domain.interactor.api.graph.thermostat.emerson.GraphThEmersonUseCaseImpl
import com.jalraren.android.domain.interactor.api.graph.thermostat.ptac.GraphThPtacUseCase
import com.jalraren.android.domain.interactor.api.graph.thermostat.ptac.GraphThPtacUseCaseImpl
import com.jalraren.android.domain.interactor.api.graph.water_heater.GraphWaterHeaterUseCase
import com.jalraren.android.domain.interactor.api.graph.water_heater.GraphWaterHeaterUseCaseImpl
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCase
import com.jalraren.android.domain.interactor.api.load_shed.LoadShedUseCaseImpl
import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCase
import com.jalraren.android.domain.interactor.api.meters_data.MetersDataUseCaseImpl
import com.jalraren.android.domain.interactor.api.meters_info.MetersInfoUseCase
import com.jalraren.android.domain.interactor.api.meters_info.MetersInfoUseCaseImpl
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCase
import com.jalraren.android.domain.interactor.api.offset.OffsetUseCaseImpl
import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCase
import com.jalraren.android.domain.interactor.api.pool_pump.PoolPumpUseCaseImpl
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCase
import com.jalraren.android.domain.interactor.api.power_level.PowerLevelUseCaseImpl
import com.jalraren.android.domain.interactor.api.recovery.RecoveryUseCase
import com.jalraren.android.domain.interactor.api.recovery.RecoveryUseCaseImpl
import com.jalraren.android.domain.interactor.api.reg_device.RegDeviceUseCase
import com.jalraren.android.domain.interactor.api.reg_device.RegDeviceUseCaseImpl
import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.change.ChangeDeviceScheduleUseCaseImpl
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.delete.DeleteScheduleUseCaseImpl
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCase
import com.jalraren.android.domain.interactor.api.schedule.get.GetAllSchedulesUseCaseImpl
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCase
import com.jalraren.android.domain.interactor.api.schedule.save_as_new.SaveAsNewScheduleUseCaseImpl
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCase
import com.jalraren.android.domain.interactor.api.schedule.send_changes.SendScheduleChangesUseCaseImpl
import com.jalraren.android.domain.interactor.api.send_code.SendCodeUseCase
import com.jalraren.android.domain.interactor.api.send_code.SendCodeUseCaseImpl
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCase
import com.jalraren.android.domain.interactor.api.set_override.SetOverrideUseCaseImpl
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCase
import com.jalraren.android.domain.interactor.api.setpoint.SetpointUseCaseImpl
import com.jalraren.android.domain.interactor.api.sign_up.SignUpUseCase
import com.jalraren.android.domain.interactor.api.sign_up.SignUpUseCaseImpl
import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCase
import com.jalraren.android.domain.interactor.api.sky_snap.SkySnapUseCaseImpl
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCase
import com.jalraren.android.domain.interactor.api.thermostat.ThermostatUseCaseImpl
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCase
import com.jalraren.android.domain.interactor.api.thermostat_hold.SendThermostatHoldUseCaseImpl
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCase
import com.jalraren.android.domain.interactor.api.thermostat_mode.ThermostatModeUseCaseImpl
import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCase
import com.jalraren.android.domain.interactor.api.visible_networks.VisibleNetworksUseCaseImpl
import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCase
import com.jalraren.android.domain.interactor.api.water_heater.WaterHeaterUseCaseImpl
import dagger.Module
import dagger.Provides

/**
 * The class holds no fields and needs no constructor arguments, and Dagger calls its provider
 * methods on an instance of it. Each binding is keyed by its return type alone. A second
 * unqualified provider for any of these interfaces in the same component would therefore be
 * rejected as a duplicate binding.
 */
@Module
class UseCaseModule {
    /**
     * Dagger keys this binding on the return type, not on the method name. A class that asks for
     * LoginUseCase receives the LoginUseCaseImpl instance that was built for this call.
     */
    @Provides
    fun provideLoginUseCase(useCase: LoginUseCaseImpl): LoginUseCase {
        // The parameter is returned as it is, so no wrapper or decorator sits between callers and
        // the implementation. The parameter type must be a subtype of the return type, or
        // compilation fails.
        return useCase
    }

    @Provides
    fun provideRecoveryUseCase(useCase: RecoveryUseCaseImpl): RecoveryUseCase {
        return useCase
    }

    /**
     * To swap in a different implementation, only the parameter type changes. Consumers keep
     * depending on SignUpUseCase and need no edits.
     */
    @Provides
    fun provideSignUpUseCase(useCase: SignUpUseCaseImpl): SignUpUseCase {
        return useCase
    }

    /**
     * This provider is unscoped. Two classes that both ask for FullDataUseCase may each get a
     * distinct FullDataUseCaseImpl unless that class is scoped on its own.
     */
    @Provides
    fun provideFullDataUseCase(useCase: FullDataUseCaseImpl): FullDataUseCase {
        return useCase
    }

    /**
     * Every dependency that WaterHeaterUseCaseImpl declares must be resolvable in the same
     * component. Otherwise Dagger reports the missing binding when the code is built, not at run
     * time.
     */
    @Provides
    fun provideWaterHeaterUseCase(useCase: WaterHeaterUseCaseImpl): WaterHeaterUseCase {
        return useCase
    }

    /**
     * SkySnapUseCase and GraphNewSnapUseCase further down are separate interfaces with separate
     * providers. Injecting one never supplies the other.
     */
    @Provides
    fun provideSkySnapUseCase(useCase: SkySnapUseCaseImpl): SkySnapUseCase {
        return useCase
    }

    @Provides
    fun providePoolPumpUseCase(useCase: PoolPumpUseCaseImpl): PoolPumpUseCase {
        return useCase
    }

    /**
     * The method name contains a word that the bound type lacks. Only the return type matters, so
     * this binding serves every class that asks for PowerLevelUseCase.
     */
    @Provides
    fun providePoolPumpPowerLevelUseCase(useCase: PowerLevelUseCaseImpl): PowerLevelUseCase {
        return useCase
    }

    @Provides
    fun provideLoadShedUseCase(useCase: LoadShedUseCaseImpl): LoadShedUseCase {
        return useCase
    }

    @Provides
    fun provideEVChargerUseCase(useCase: EVChargerUseCaseImpl): EVChargerUseCase {
        return useCase
    }

    /**
     * ThermostatUseCase and the setpoint, mode, hold, fan-mode and offset bindings that follow are
     * each a separate interface. A class that needs several of them must request each type.
     */
    @Provides
    fun provideThermostatUseCase(useCase: ThermostatUseCaseImpl): ThermostatUseCase {
        return useCase
    }

    /**
     * The method name and the bound type differ, and Dagger ignores the name. Callers must request
     * DeviceVersionUseCase, the type imported from the get_device_version package.
     */
    @Provides
    fun provideGetDeviceVersionUseCase(useCase: DeviceVersionUseCaseImpl): DeviceVersionUseCase {
        return useCase
    }

    @Provides
    fun provideSetpointUseCase(useCase: SetpointUseCaseImpl): SetpointUseCase {
        return useCase
    }

    @Provides
    fun provideThermostatModeUseCase(useCase: ThermostatModeUseCaseImpl): ThermostatModeUseCase {
        return useCase
    }

    @Provides
    fun provideSendThermostatHoldUseCase(useCase: SendThermostatHoldUseCaseImpl): SendThermostatHoldUseCase {
        return useCase
    }

    @Provides
    fun provideFanModeUseCase(useCase: FanModeUseCaseImpl): FanModeUseCase {
        return useCase
    }

    @Provides
    fun provideOffsetUseCase(useCase: OffsetUseCaseImpl): OffsetUseCase {
        return useCase
    }

    /**
     * AddGroupUseCase is bound without a qualifier. If a qualifier were added here, every
     * injection site would need the same qualifier to keep resolving.
     */
    @Provides
    fun provideAddGroupUseCase(useCase: AddGroupUseCaseImpl): AddGroupUseCase {
        return useCase
    }

    /**
     * The graph providers from here on each bind a different interface. A new graph type needs its
     * own provider with a new return type; it cannot reuse one of these.
     */
    @Provides
    fun provideGraphMetersUseCase(useCase: GraphMetersUseCaseImpl): GraphMetersUseCase {
        return useCase
    }

    @Provides
    fun provideGraphEVChargerUseCase(useCase: GraphEVChargerUseCaseImpl): GraphEVChargerUseCase {
        return useCase
    }

    @Provides
    fun provideGraphNewSnapUseCase(useCase: GraphNewSnapUseCaseImpl): GraphNewSnapUseCase {
        return useCase
    }

    @Provides
    fun provideGraphWaterHeaterUseCase(useCase: GraphWaterHeaterUseCaseImpl): GraphWaterHeaterUseCase {
        return useCase
    }

    /**
     * The ct, ptac and emerson bindings come from separate packages under graph.thermostat. Their
     * interfaces are distinct types, so each must be requested by its exact name.
     */
    @Provides
    fun provideGraphThCtUseCase(useCase: GraphThCtUseCaseImpl): GraphThCtUseCase {
        return useCase
    }

    @Provides
    fun provideGraphThPtacUseCase(useCase: GraphThPtacUseCaseImpl): GraphThPtacUseCase {
        return useCase
    }

    @Provides
    fun provideGraphThEmersonUseCase(useCase: GraphThEmersonUseCaseImpl): GraphThEmersonUseCase {
        return useCase
    }

    /**
     * AddDeviceUseCase comes from the add_device_jalraren package. It is a separate type from
     * AddCameraUseCase and AddMeterUseCase, so each of the three add flows is injected
     * independently.
     */
    @Provides
    fun provideAddDeviceJalraRenUseCase(useCase: AddDeviceUseCaseImpl): AddDeviceUseCase {
        return useCase
    }

    /**
     * The edit bindings for device, meter and camera are separate interfaces from the add
     * bindings. A class that injects an edit type never receives an add implementation.
     */
    @Provides
    fun provideEditDeviceJalraRenUseCase(useCase: EditDeviceUseCaseImpl): EditDeviceUseCase {
        return useCase
    }

    /**
     * The shorter method name does not change the binding. EditMeterUseCase is still supplied
     * here, and renaming the method would not affect any injection site.
     */
    @Provides
    fun proEditMeterUseCase(useCase: EditMeterUseCaseImpl): EditMeterUseCase {
        return useCase
    }

    @Provides
    fun provideAddDeviceCameraUseCase(useCase: AddCameraUseCaseImpl): AddCameraUseCase {
        return useCase
    }

    @Provides
    fun provideEditDeviceCameraUseCase(useCase: EditCameraUseCaseImpl): EditCameraUseCase {
        return useCase
    }

    /**
     * DeleteDeviceUseCase is one binding with no camera or meter counterpart in this module. Every
     * requester gets an instance of the same implementation class.
     */
    @Provides
    fun provideDeleteDeviceUseCase(useCase: DeleteDeviceUseCaseImpl): DeleteDeviceUseCase {
        return useCase
    }

    @Provides
    fun provideSendCodeUseCase(useCase: SendCodeUseCaseImpl): SendCodeUseCase {
        return useCase
    }

    /**
     * FirmwareVersionUseCase, FirmwareStartUseCase and FirmwareFinishUseCase are bound separately.
     * Nothing in this module ties them together or orders them.
     */
    @Provides
    fun provideFirmwareVersionUseCase(useCase: FirmwareVersionUseCaseImpl): FirmwareVersionUseCase {
        return useCase
    }

    /**
     * ConfigNetworkUseCase and VisibleNetworksUseCase are independent bindings. Obtaining one does
     * not construct the other.
     */
    @Provides
    fun provideConfigNetworkUseCase(useCase: ConfigNetworkUseCaseImpl): ConfigNetworkUseCase {
        return useCase
    }

    @Provides
    fun provideVisibleNetworksUseCase(useCase: VisibleNetworksUseCaseImpl): VisibleNetworksUseCase {
        return useCase
    }

    @Provides
    fun provideFirmwareStartUseCase(useCase: FirmwareStartUseCaseImpl): FirmwareStartUseCase {
        return useCase
    }

    @Provides
    fun provideFirmwareFinishUseCase(useCase: FirmwareFinishUseCaseImpl): FirmwareFinishUseCase {
        return useCase
    }

    /**
     * RegDeviceUseCase and CheckMacUseCase are pass-through bindings. Each takes no argument
     * beyond the implementation that Dagger builds.
     */
    @Provides
    fun provideRegDeviceUseCase(useCase: RegDeviceUseCaseImpl): RegDeviceUseCase {
        return useCase
    }

    @Provides
    fun provideCheckMACUseCase(useCase: CheckMacUseCaseImpl): CheckMacUseCase {
        return useCase
    }

    /**
     * CameraPresetUseCase, from camera.movement.preset, and CameraPresetsUseCase, from
     * camera.presets, differ by one letter but are different types. Both are bound here, so
     * requesting the wrong one still compiles and silently injects the other implementation.
     */
    @Provides
    fun providePresetUseCase(useCase: CameraPresetUseCaseImpl): CameraPresetUseCase {
        return useCase
    }

    @Provides
    fun provideCameraMoveUseCase(useCase: CameraMoveUseCaseImpl): CameraMoveUseCase {
        return useCase
    }

    @Provides
    fun providePresetsUseCase(useCase: CameraPresetsUseCaseImpl): CameraPresetsUseCase {
        return useCase
    }

    /**
     * The schedule bindings from here on each supply a separate interface. A class requests only
     * the schedule types it uses, and none of these providers gives access to another.
     */
    @Provides
    fun provideChangeDeviceScheduleUseCase(useCase: ChangeDeviceScheduleUseCaseImpl): ChangeDeviceScheduleUseCase {
        return useCase
    }

    @Provides
    fun provideGetAllSchedulesUseCase(useCase: GetAllSchedulesUseCaseImpl): GetAllSchedulesUseCase {
        return useCase
    }

    @Provides
    fun provideDeleteScheduleUseCase(useCase: DeleteScheduleUseCaseImpl): DeleteScheduleUseCase {
        return useCase
    }

    @Provides
    fun provideSendScheduleChangesUseCase(useCase: SendScheduleChangesUseCaseImpl): SendScheduleChangesUseCase {
        return useCase
    }

    @Provides
    fun provideSaveAsNewScheduleUseCase(useCase: SaveAsNewScheduleUseCaseImpl): SaveAsNewScheduleUseCase {
        return useCase
    }

    /**
     * Register and unregister are separate bindings. Code that needs both must inject both types.
     */
    @Provides
    fun provideRegisterEndpointSnsUseCase(useCase: RegisterEndpointSnsUseCaseImpl): RegisterEndpointSnsUseCase {
        return useCase
    }

    @Provides
    fun provideUnregisterEndpointSnsUseCase(useCase: UnregisterEndpointSnsUseCaseImpl): UnregisterEndpointSnsUseCase {
        return useCase
    }

    /**
     * The dimmer and relay bindings follow the same shape. If either implementation gains new
     * constructor dependencies, this provider stays unchanged, because Dagger supplies them when
     * it builds the parameter.
     */
    @Provides
    fun provideDeviceDimmerUseCase(useCase: DeviceDimmerUseCaseImpl): DeviceDimmerUseCase {
        return useCase
    }

    @Provides
    fun provideDeviceRelayUseCase(useCase: DeviceRelayUseCaseImpl): DeviceRelayUseCase {
        return useCase
    }

    /**
     * MetersInfoUseCase and MetersDataUseCase come from separate packages, are distinct interfaces
     * and are resolved independently.
     */
    @Provides
    fun provideMetersInfoUseCase(useCase: MetersInfoUseCaseImpl): MetersInfoUseCase {
        return useCase
    }

    @Provides
    fun provideMetersDataUseCase(useCase: MetersDataUseCaseImpl): MetersDataUseCase {
        return useCase
    }

    /**
     * AddMeterUseCase sits apart from the other add bindings, but its position has no effect,
     * because Dagger ignores the order of provider methods.
     */
    @Provides
    fun provideAddDeviceMeterUseCase(useCase: AddMeterUseCaseImpl): AddMeterUseCase {
        return useCase
    }

    /**
     * The method name contains a word that SetOverrideUseCase lacks. Only the return type counts,
     * so callers inject SetOverrideUseCase.
     */
    @Provides
    fun provideSetUserOverrideUseCase(useCase: SetOverrideUseCaseImpl): SetOverrideUseCase {
        // Like every provider here, this returns the parameter unchanged. The object a caller
        // receives is exactly the one Dagger built for the implementation type.
        return useCase
    }
}
