-- Structures, groups, document types and documents are made by other parts of the document service: seeded here.
-- Enums are stored by ordinal: field type STRING 0, LOCALIZED_STRING 1, OPTION_SELECT 2, FILE_CONTENT 3; status ACTIVE 0, DELETED 1.
insert into structure (id, name) values (1, 'Contract'), (2, 'Note');
insert into structure_version (id, structure_id) values (1, 1), (2, 2);
insert into level (id, structure_version_id) values (1, 1), (2, 2);
insert into structure_field (id, name, required, field_type_enum, value_regexp, level_id, parent_id) values
    (1, 'title', true, 0, '[A-Z].*', 1, null),
    (2, 'caption', true, 1, '[A-Z].*', 1, null),
    (3, 'kind', false, 2, null, 1, null),
    (4, 'scan', false, 3, null, 1, null),
    (5, 'address', false, 0, null, 1, null),
    (6, 'city', true, 0, null, null, 5),
    (7, 'text', false, 0, null, 2, null);
insert into structure_field_allowed_extension_list (structure_field_id, allowed_extension_list) values
    (3, 'sale'), (3, 'lease'), (4, '.pdf');
insert into document_type_group (id, name) values (1, 'Finance'), (2, 'Legal');
insert into document_type (uuid, name, structure_id, versionable, singleton, document_name_unique, document_name_auto, resource_status_enum) values
    (X'00000000000000000000000000000001', 'Contract', 1, false, false, true, false, 0),
    (X'00000000000000000000000000000002', 'Memo', 1, false, true, false, true, 0);
insert into document_type_group_document_type (document_type_id, document_type_group_id) values
    (X'00000000000000000000000000000001', 1);
insert into document (uuid, type_uuid, resource_status_enum) values
    (X'000000000000000000000000000000d1', X'00000000000000000000000000000001', 0),
    (X'000000000000000000000000000000d2', X'00000000000000000000000000000002', 0),
    (X'000000000000000000000000000000d3', X'00000000000000000000000000000001', 1);
insert into document_version (id, document_uuid, name) values
    (1, X'000000000000000000000000000000d1', 'Lease 7'),
    (2, X'000000000000000000000000000000d2', 'Memo'),
    (3, X'000000000000000000000000000000d3', 'Sale 3');
